/*
 * Inflates or wraps the health_tutorial_age_layout layout: a FrameLayout root holding one
 * MaterialDatePickerText. Both inflate overloads delegate to bind, so newly inflated views and
 * existing views pass the same ID check and fail with the same message.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.core.platform.component.material.date_picker.MaterialDatePickerText;
import com.dalrarel.sbs.R;

public final class HealthTutorialAgeLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialDatePickerText ageDatePickerView;

  private HealthTutorialAgeLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialDatePickerText ageDatePickerView) {
    this.rootView = rootView;
    this.ageDatePickerView = ageDatePickerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthTutorialAgeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthTutorialAgeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true and parent is null, addView throws NullPointerException; the
    // view is attached before bind runs, so even a failed bind leaves it in parent.
    View root = inflater.inflate(R.layout.health_tutorial_age_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthTutorialAgeLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block to the throw, with the searched ID still in id.
    missingId: {
      id = R.id.ageDatePickerView;
      MaterialDatePickerText ageDatePickerView = ViewBindings.findChildViewById(rootView, id);
      if (ageDatePickerView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new HealthTutorialAgeLayoutBinding((FrameLayout) rootView, ageDatePickerView);
    }
    // The message uses the resource's full name, not the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
