/*
 * Binds the activity_weight_smart_assist layout: a close ImageButton, a MaterialNumberPickerText,
 * a save Button and a title TextView inside a root ConstraintLayout. That root is also exposed as
 * weightSmartAssistActivityLayout. The inflate methods build the tree and call bind, which
 * resolves every child once so callers can reach each view through a field instead of searching
 * the tree again.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.core.platform.component.material.MaterialNumberPickerText;
import com.dalrarel.sbs.R;

public final class ActivityWeightSmartAssistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final MaterialNumberPickerText inputNumberPickerView;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView titleTV;

  /**
   * Holds the same object as rootView, since bind assigns the root to it.
   */
  @NonNull
  public final ConstraintLayout weightSmartAssistActivityLayout;

  private ActivityWeightSmartAssistBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton,
      @NonNull MaterialNumberPickerText inputNumberPickerView, @NonNull Button saveButton,
      @NonNull TextView titleTV, @NonNull ConstraintLayout weightSmartAssistActivityLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.inputNumberPickerView = inputNumberPickerView;
    this.saveButton = saveButton;
    this.titleTV = titleTV;
    this.weightSmartAssistActivityLayout = weightSmartAssistActivityLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeightSmartAssistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; the root is added to parent afterwards only on request, so
   * attachToParent true with a null parent throws.
   */
  @NonNull
  public static ActivityWeightSmartAssistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_weight_smart_assist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeightSmartAssistBinding bind(@NonNull View rootView) {
    // The four children are searched in the order closeButton, inputNumberPickerView, saveButton,
    // titleTV. The first one not found ends the search and is the only one named in the error.
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.inputNumberPickerView;
      // The generic lookup is cast to the picker type on assignment, so a view of another type
      // carrying this id fails with ClassCastException.
      MaterialNumberPickerText inputNumberPickerView = ViewBindings.findChildViewById(rootView, id);
      if (inputNumberPickerView == null) {
        break missingId;
      }

      id = R.id.saveButton;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      ConstraintLayout weightSmartAssistActivityLayout = (ConstraintLayout) rootView;

      return new ActivityWeightSmartAssistBinding((ConstraintLayout) rootView, closeButton,
          inputNumberPickerView, saveButton, titleTV, weightSmartAssistActivityLayout);
    }
    // The resource name of the failed id, such as saveButton's when only the close button and
    // picker were found, becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
