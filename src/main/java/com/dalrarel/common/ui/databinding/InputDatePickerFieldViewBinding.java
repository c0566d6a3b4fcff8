/*
 * Binds a date field whose whole layout is a single TextView. The root and dateSelected are the
 * same view. bind performs no child lookups, so it cannot fail because of a missing id. It throws
 * only when rootView is null, or a ClassCastException when the root is not a TextView.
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

public final class InputDatePickerFieldViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView dateSelected;

  private InputDatePickerFieldViewBinding(@NonNull TextView rootView,
      @NonNull TextView dateSelected) {
    this.rootView = rootView;
    this.dateSelected = dateSelected;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDatePickerFieldViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDatePickerFieldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.input_date_picker_field_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDatePickerFieldViewBinding bind(@NonNull View rootView) {
    // This explicit check produces a NullPointerException with the message rootView. Without it,
    // the cast below would accept a null value without complaint.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // dateSelected is the root itself, so text set through either field shows in the same view.
    TextView dateSelected = (TextView) rootView;

    return new InputDatePickerFieldViewBinding((TextView) rootView, dateSelected);
  }
}
