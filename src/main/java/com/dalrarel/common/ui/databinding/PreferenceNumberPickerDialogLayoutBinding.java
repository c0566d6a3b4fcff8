/*
 * Binds the preference_number_picker_dialog_layout layout: a ConstraintLayout root with two
 * NumberPickers, two TextViews, two Guidelines and a Group. inflate inflates the layout detached,
 * attaches it when asked and calls bind, which resolves all seven children in field order and
 * builds the holder only if every one is found. The first absent child ends the search and is
 * named in the thrown exception; later children are then not looked up.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class PreferenceNumberPickerDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group: visibility set on it is applied to the views it references.
   */
  @NonNull
  public final Group decimalModeGroup;

  @NonNull
  public final TextView decimalSeparator;

  @NonNull
  public final NumberPicker firstNumber;

  /**
   * Guidelines are invisible layout anchors; they are bound here like the visible children and are
   * equally required.
   */
  @NonNull
  public final Guideline guidelineVerticalLeft;

  @NonNull
  public final Guideline guidelineVerticalRight;

  @NonNull
  public final NumberPicker secondNumber;

  @NonNull
  public final TextView unitText;

  private PreferenceNumberPickerDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group decimalModeGroup, @NonNull TextView decimalSeparator,
      @NonNull NumberPicker firstNumber, @NonNull Guideline guidelineVerticalLeft,
      @NonNull Guideline guidelineVerticalRight, @NonNull NumberPicker secondNumber,
      @NonNull TextView unitText) {
    this.rootView = rootView;
    this.decimalModeGroup = decimalModeGroup;
    this.decimalSeparator = decimalSeparator;
    this.firstNumber = firstNumber;
    this.guidelineVerticalLeft = guidelineVerticalLeft;
    this.guidelineVerticalRight = guidelineVerticalRight;
    this.secondNumber = secondNumber;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceNumberPickerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceNumberPickerDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the dialog layout's root, which bind casts; parent,
    // when given, only supplies layout params before the optional addView.
    View root = inflater.inflate(R.layout.preference_number_picker_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceNumberPickerDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // Order of lookups: decimalModeGroup, decimalSeparator, firstNumber, the two guidelines,
      // secondNumber, unitText.
      id = R.id.decimalModeGroup;
      Group decimalModeGroup = ViewBindings.findChildViewById(rootView, id);
      if (decimalModeGroup == null) {
        break missingId;
      }

      id = R.id.decimalSeparator;
      TextView decimalSeparator = ViewBindings.findChildViewById(rootView, id);
      if (decimalSeparator == null) {
        break missingId;
      }

      id = R.id.firstNumber;
      NumberPicker firstNumber = ViewBindings.findChildViewById(rootView, id);
      if (firstNumber == null) {
        break missingId;
      }

      // Because guidelines are checked before secondNumber, a layout lacking both
      // guidelineVerticalLeft and secondNumber reports guidelineVerticalLeft only.
      id = R.id.guidelineVerticalLeft;
      Guideline guidelineVerticalLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalLeft == null) {
        break missingId;
      }

      id = R.id.guidelineVerticalRight;
      Guideline guidelineVerticalRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalRight == null) {
        break missingId;
      }

      id = R.id.secondNumber;
      NumberPicker secondNumber = ViewBindings.findChildViewById(rootView, id);
      if (secondNumber == null) {
        break missingId;
      }

      // Last lookup; if it succeeds, all seven children were found.
      id = R.id.unitText;
      TextView unitText = ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which matches the field order.
      return new PreferenceNumberPickerDialogLayoutBinding((ConstraintLayout) rootView,
          decimalModeGroup, decimalSeparator, firstNumber, guidelineVerticalLeft,
          guidelineVerticalRight, secondNumber, unitText);
    }
    // id holds the child whose lookup failed, for example unitText when only it is missing, and
    // getResourceName turns it into a package:id/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
