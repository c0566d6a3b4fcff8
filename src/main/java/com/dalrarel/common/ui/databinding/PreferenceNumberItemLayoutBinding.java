/*
 * Binds the preference_number_item_layout layout, a ConstraintLayout root containing one
 * MaterialNumberPickerText. The inflate path inflates without attaching, attaches on request and
 * delegates to bind; bind looks the picker up under the root and either returns a holder or throws
 * naming the missing ID.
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
import com.dalrarel.common.ui.core.platform.component.material.MaterialNumberPickerText;

public final class PreferenceNumberItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialNumberPickerText inputNumberPickerView;

  private PreferenceNumberItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialNumberPickerText inputNumberPickerView) {
    this.rootView = rootView;
    this.inputNumberPickerView = inputNumberPickerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceNumberItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceNumberItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as this layout's root instead of parent, while parent still
    // provides layout params for it.
    View root = inflater.inflate(R.layout.preference_number_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceNumberItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.inputNumberPickerView;
      // The result is typed by the assignment target; a view with this ID of an incompatible type
      // would fail with ClassCastException.
      MaterialNumberPickerText inputNumberPickerView = ViewBindings.findChildViewById(rootView, id);
      if (inputNumberPickerView == null) {
        break missingId;
      }

      // The holder keeps final references only, set once here.
      return new PreferenceNumberItemLayoutBinding((ConstraintLayout) rootView,
          inputNumberPickerView);
    }
    // Only the failed picker lookup leads here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
