/*
 * Gives typed access to the input_number_picker_field_view layout, whose root is one TextView. The
 * inflate methods end in bind, or callers can pass an existing view straight to bind. Either way,
 * rootView and numberSelected hold the same TextView.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrarel.common.ui.R;

public final class InputNumberPickerFieldViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView numberSelected;

  private InputNumberPickerFieldViewBinding(@NonNull TextView rootView,
      @NonNull TextView numberSelected) {
    this.rootView = rootView;
    this.numberSelected = numberSelected;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputNumberPickerFieldViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputNumberPickerFieldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new view rather than the parent, so bind gets
    // the layout root, while parent still supplies its layout params. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.input_number_picker_field_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputNumberPickerFieldViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed because the root is the field itself. A root that is not a
    // TextView throws ClassCastException here.
    TextView numberSelected = (TextView) rootView;

    return new InputNumberPickerFieldViewBinding((TextView) rootView, numberSelected);
  }
}
