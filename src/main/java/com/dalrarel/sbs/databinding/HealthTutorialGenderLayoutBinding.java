/*
 * Inflates or wraps the health_tutorial_gender_layout layout: a FrameLayout root with one
 * MaterialExposedDropdownMenu found by ID. The inflate overloads and bind share one path to the
 * constructor. Callers therefore either get a holder whose dropdown reference is non-null or get
 * an exception.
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

import com.dalrarel.common.ui.core.platform.component.material.MaterialExposedDropdownMenu;
import com.dalrarel.sbs.R;

public final class HealthTutorialGenderLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialExposedDropdownMenu genderDialogFieldView;

  private HealthTutorialGenderLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialExposedDropdownMenu genderDialogFieldView) {
    this.rootView = rootView;
    this.genderDialogFieldView = genderDialogFieldView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthTutorialGenderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthTutorialGenderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets parent supply layout params, yet the
    // call still returns the layout root itself for bind.
    View root = inflater.inflate(R.layout.health_tutorial_gender_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthTutorialGenderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of the labelled block skips the return and falls through to the throw, with id
    // still set to genderDialogFieldView.
    missingId: {
      id = R.id.genderDialogFieldView;
      MaterialExposedDropdownMenu genderDialogFieldView = ViewBindings.findChildViewById(rootView, id);
      if (genderDialogFieldView == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new HealthTutorialGenderLayoutBinding((FrameLayout) rootView, genderDialogFieldView);
    }
    // The message uses the resource's full name, not the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
