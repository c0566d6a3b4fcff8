/*
 * Binds the preference_date_item_layout layout, a ConstraintLayout root with one
 * MaterialDatePickerText. Both inflate overloads lead to bind, which finds the picker beneath the
 * root and returns a holder of the two references, or throws if the picker is absent.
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

import com.dalrarel.common.ui.R;
import com.dalrarel.common.ui.core.platform.component.material.date_picker.MaterialDatePickerText;

public final class PreferenceDateItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialDatePickerText inputDatePickerView;

  private PreferenceDateItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialDatePickerText inputDatePickerView) {
    this.rootView = rootView;
    this.inputDatePickerView = inputDatePickerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceDateItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceDateItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value; a passed parent only lends layout params
    // until the explicit addView below.
    View root = inflater.inflate(R.layout.preference_date_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceDateItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // id is set before the lookup so the failure path below can report this exact child.
      id = R.id.inputDatePickerView;
      MaterialDatePickerText inputDatePickerView = ViewBindings.findChildViewById(rootView, id);
      if (inputDatePickerView == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if the layout's root is not a
      // ConstraintLayout.
      return new PreferenceDateItemLayoutBinding((ConstraintLayout) rootView, inputDatePickerView);
    }
    // A layout lacking the picker ends here with a NullPointerException whose message carries the
    // resource name of inputDatePickerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
