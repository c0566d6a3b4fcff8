/*
 * Wraps a preference row layout rooted in a ConstraintLayout whose eight required children include
 * a checkbox, a radio button and a switch, alongside label, value and help texts, a divider and a
 * guideline. Both inflate overloads end in bind, which requires all three toggle widgets to exist,
 * so the layout file must declare all three for bind to succeed. The first child missing in lookup
 * order is named in the thrown error.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;
import com.dalrarel.common.ui.R;

public final class MaterialPreferenceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView helpTextView;

  /**
   * A Guideline only positions other views but is still a View with an id, so bind requires it
   * like any other child.
   */
  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final MaterialTextView labelTextView;

  @NonNull
  public final MaterialCheckBox materialCheckBoxView;

  @NonNull
  public final MaterialRadioButton materialRadioButtonView;

  @NonNull
  public final SwitchMaterial materialSwitchView;

  @NonNull
  public final MaterialTextView valueTextView;

  private MaterialPreferenceItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull MaterialTextView helpTextView,
      @NonNull Guideline horizontalGuideline, @NonNull MaterialTextView labelTextView,
      @NonNull MaterialCheckBox materialCheckBoxView,
      @NonNull MaterialRadioButton materialRadioButtonView, @NonNull SwitchMaterial materialSwitchView,
      @NonNull MaterialTextView valueTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.helpTextView = helpTextView;
    this.horizontalGuideline = horizontalGuideline;
    this.labelTextView = labelTextView;
    this.materialCheckBoxView = materialCheckBoxView;
    this.materialRadioButtonView = materialRadioButtonView;
    this.materialSwitchView = materialSwitchView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialPreferenceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialPreferenceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attachToRoot false keeps the return value as the
    // inflated root, which bind must receive instead of the parent.
    View root = inflater.inflate(R.layout.material_preference_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialPreferenceItemLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.helpTextView;
      MaterialTextView helpTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpTextView == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      MaterialTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      // The toggles are checked after the texts; with labelTextView and materialSwitchView both
      // absent, the error names labelTextView, since it is looked up first.
      id = R.id.materialCheckBoxView;
      MaterialCheckBox materialCheckBoxView = ViewBindings.findChildViewById(rootView, id);
      if (materialCheckBoxView == null) {
        break missingId;
      }

      id = R.id.materialRadioButtonView;
      MaterialRadioButton materialRadioButtonView = ViewBindings.findChildViewById(rootView, id);
      if (materialRadioButtonView == null) {
        break missingId;
      }

      id = R.id.materialSwitchView;
      // The generic lookup result is cast to SwitchMaterial on assignment, so a view of a
      // different class under this id throws ClassCastException rather than reaching the null
      // check.
      SwitchMaterial materialSwitchView = ViewBindings.findChildViewById(rootView, id);
      if (materialSwitchView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      MaterialTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The root cast runs last, so a root that is not a ConstraintLayout passes all eight lookups
      // before throwing ClassCastException.
      return new MaterialPreferenceItemLayoutBinding((ConstraintLayout) rootView, divider,
          helpTextView, horizontalGuideline, labelTextView, materialCheckBoxView,
          materialRadioButtonView, materialSwitchView, valueTextView);
    }
    // The name comes from the id of the failing lookup, e.g. package:id/materialRadioButtonView if
    // only that view is absent; getResourceName throws its own exception if the id is unknown to
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
