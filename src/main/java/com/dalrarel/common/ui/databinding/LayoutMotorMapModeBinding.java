/*
 * Binds the layout_motor_map_mode layout: a ConstraintLayout root holding three
 * MotorMapLevelX20View children with the ids level_1, level_2 and level_3. inflate builds the
 * view, and bind checks the three ids in order, throwing with the resource name of the first one
 * absent. The root is cast only once all three are found.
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
import com.dalrarel.common.ui.core.platform.component.motormap.MotorMapLevelX20View;

public final class LayoutMotorMapModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MotorMapLevelX20View level1;

  @NonNull
  public final MotorMapLevelX20View level2;

  @NonNull
  public final MotorMapLevelX20View level3;

  private LayoutMotorMapModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MotorMapLevelX20View level1, @NonNull MotorMapLevelX20View level2,
      @NonNull MotorMapLevelX20View level3) {
    this.rootView = rootView;
    this.level1 = level1;
    this.level2 = level2;
    this.level3 = level3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMotorMapModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMotorMapModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the layout root as the value passed to bind. A non-null parent is
    // needed when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_motor_map_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMotorMapModeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each lookup reassigns id before searching. If level_1 and level_2 are present but level_3 is
    // absent, the break leaves id at R.id.level_3, and that name appears in the error.
    missingId: {
      id = R.id.level_1;
      MotorMapLevelX20View level1 = ViewBindings.findChildViewById(rootView, id);
      if (level1 == null) {
        break missingId;
      }

      id = R.id.level_2;
      MotorMapLevelX20View level2 = ViewBindings.findChildViewById(rootView, id);
      if (level2 == null) {
        break missingId;
      }

      id = R.id.level_3;
      MotorMapLevelX20View level3 = ViewBindings.findChildViewById(rootView, id);
      if (level3 == null) {
        break missingId;
      }

      return new LayoutMotorMapModeBinding((ConstraintLayout) rootView, level1, level2, level3);
    }
    // getResourceName maps the numeric id to its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
