/*
 * Inflates or wraps the health_tutorial_weight_layout layout: a FrameLayout root holding one
 * MaterialNumberPickerText. Both inflate overloads lead into bind, which checks that the picker
 * exists before building the holder. The public field is therefore non-null on every instance.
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

import com.dalrarel.common.ui.core.platform.component.material.MaterialNumberPickerText;
import com.dalrarel.sbs.R;

public final class HealthTutorialWeightLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialNumberPickerText weightNumberPickerView;

  private HealthTutorialWeightLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialNumberPickerText weightNumberPickerView) {
    this.rootView = rootView;
    this.weightNumberPickerView = weightNumberPickerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthTutorialWeightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthTutorialWeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind can cast; any
    // attaching is done separately on the next lines.
    View root = inflater.inflate(R.layout.health_tutorial_weight_layout, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthTutorialWeightLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks to the throw below, with id naming weightNumberPickerView.
    missingId: {
      id = R.id.weightNumberPickerView;
      MaterialNumberPickerText weightNumberPickerView = ViewBindings.findChildViewById(rootView, id);
      if (weightNumberPickerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new HealthTutorialWeightLayoutBinding((FrameLayout) rootView, weightNumberPickerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
