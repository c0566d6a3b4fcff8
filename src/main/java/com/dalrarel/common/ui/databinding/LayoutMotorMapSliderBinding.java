package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

/**
 * A {@link ViewBinding} implementation for the {@code layout_motor_map_slider} layout file.
 */
public final class LayoutMotorMapSliderBinding implements ViewBinding {
  /**
   * Each field is assigned once in the constructor from views found under this root, so none is
   * null once a binding exists.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fixedIcon;

  @NonNull
  public final TextView label;

  @NonNull
  public final SeekBar slider;

  @NonNull
  public final TextView textProgress;

  private LayoutMotorMapSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fixedIcon, @NonNull TextView label, @NonNull SeekBar slider,
      @NonNull TextView textProgress) {
    this.rootView = rootView;
    this.fixedIcon = fixedIcon;
    this.label = label;
    this.slider = slider;
    this.textProgress = textProgress;
  }

  /**
   * The root view of the binding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of LayoutMotorMapSliderBinding from the layout resource.
   * @param inflater the layout inflater
   * @return The inflated instance of LayoutMotorMapSliderBinding
   */
  @NonNull
  public static LayoutMotorMapSliderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of LayoutMotorMapSliderBinding and attaches or binds it to the parent.
   * @param inflater the layout inflater
   * @param parent The parent for the inflated layout
   * @param attachToParent If true, attaches the inflated layout to the parent. Else, the binding is returned without attachment
   * @return The inflated instance of LayoutMotorMapSliderBinding
   */
  @NonNull
  public static LayoutMotorMapSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater makes it return the layout's own root instead of the parent,
    // which bind needs. A given parent still supplies layout params.
    View root = inflater.inflate(R.layout.layout_motor_map_slider, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view to a new instance of LayoutMotorMapSliderBinding.
   * @param rootView the rootView for the view binding
   * @return The bound instance of LayoutMotorMapSliderBinding or throws a NullPointerException
   */
  @NonNull
  public static LayoutMotorMapSliderBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first view that was not found.
    int id;
    missingId: {
      id = R.id.fixed_icon;
      ImageView fixedIcon = ViewBindings.findChildViewById(rootView, id);
      if (fixedIcon == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.slider;
      SeekBar slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.text_progress;
      TextView textProgress = ViewBindings.findChildViewById(rootView, id);
      if (textProgress == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type throws ClassCastException here.
      return new LayoutMotorMapSliderBinding((ConstraintLayout) rootView, fixedIcon, label, slider,
          textProgress);
    }
    // Turns the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
