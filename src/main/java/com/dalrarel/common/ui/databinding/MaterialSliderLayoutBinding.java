/*
 * Wraps a slider row layout rooted in a ConstraintLayout: a Material Slider with a label, a text
 * view for its current value, and a divider. Inflating through either overload and binding an
 * existing root both pass through bind. bind checks the four children in order and stops at the
 * first absent one with an error naming it. Nothing here links the slider to currentValueTextView.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.dalrarel.common.ui.R;

public final class MaterialSliderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only a text view; this binding does not update it when valueSlider moves.
   */
  @NonNull
  public final MaterialTextView currentValueTextView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView labelTextView;

  /**
   * A Material Slider; a view of another class under this id fails the cast that follows the
   * generic lookup.
   */
  @NonNull
  public final Slider valueSlider;

  private MaterialSliderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView currentValueTextView, @NonNull View divider,
      @NonNull MaterialTextView labelTextView, @NonNull Slider valueSlider) {
    this.rootView = rootView;
    this.currentValueTextView = currentValueTextView;
    this.divider = divider;
    this.labelTextView = labelTextView;
    this.valueSlider = valueSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialSliderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialSliderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot keeps the inflated root as the return value; with true, the
    // inflater would return the parent and bind would search and cast the parent instead.
    View root = inflater.inflate(R.layout.material_slider_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialSliderLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      // Looked up first, so if several children are missing the error names currentValueTextView.
      id = R.id.currentValueTextView;
      MaterialTextView currentValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (currentValueTextView == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      MaterialTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.valueSlider;
      Slider valueSlider = ViewBindings.findChildViewById(rootView, id);
      if (valueSlider == null) {
        break missingId;
      }

      return new MaterialSliderLayoutBinding((ConstraintLayout) rootView, currentValueTextView,
          divider, labelTextView, valueSlider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
