/*
 * Binds the layout_motor_map_level layout: a ConstraintLayout root containing a TextView and three
 * MotorMapSliderView children. inflate creates the view, and bind finds each child by id, throwing
 * on the first one missing. The layout ids use underscores while the fields use camel case, so
 * level_name and peak_power back levelName and peakPower.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;
import com.dalrarel.common.ui.core.platform.component.motormap.MotorMapSliderView;

public final class LayoutMotorMapLevelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MotorMapSliderView acceleration;

  @NonNull
  public final TextView levelName;

  @NonNull
  public final MotorMapSliderView peakPower;

  @NonNull
  public final MotorMapSliderView reactiveness;

  private LayoutMotorMapLevelBinding(@NonNull ConstraintLayout rootView,
      @NonNull MotorMapSliderView acceleration, @NonNull TextView levelName,
      @NonNull MotorMapSliderView peakPower, @NonNull MotorMapSliderView reactiveness) {
    this.rootView = rootView;
    this.acceleration = acceleration;
    this.levelName = levelName;
    this.peakPower = peakPower;
    this.reactiveness = reactiveness;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMotorMapLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMotorMapLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that the returned view is the layout root bind expects.
    // parent, if given, still supplies layout params, and attaching is done by hand afterwards.
    View root = inflater.inflate(R.layout.layout_motor_map_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMotorMapLevelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Breaking out leaves id on the view that was not found. The constructor call inside is
    // reached only when all four lookups succeed.
    missingId: {
      id = R.id.acceleration;
      MotorMapSliderView acceleration = ViewBindings.findChildViewById(rootView, id);
      if (acceleration == null) {
        break missingId;
      }

      // The layout id is level_name while the field is levelName, so the lookup depends on the
      // underscored id staying as written.
      id = R.id.level_name;
      TextView levelName = ViewBindings.findChildViewById(rootView, id);
      if (levelName == null) {
        break missingId;
      }

      id = R.id.peak_power;
      MotorMapSliderView peakPower = ViewBindings.findChildViewById(rootView, id);
      if (peakPower == null) {
        break missingId;
      }

      id = R.id.reactiveness;
      MotorMapSliderView reactiveness = ViewBindings.findChildViewById(rootView, id);
      if (reactiveness == null) {
        break missingId;
      }

      // The root cast happens after all lookups, so a root of another type surfaces as
      // ClassCastException, not as the missing-view message.
      return new LayoutMotorMapLevelBinding((ConstraintLayout) rootView, acceleration, levelName,
          peakPower, reactiveness);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
