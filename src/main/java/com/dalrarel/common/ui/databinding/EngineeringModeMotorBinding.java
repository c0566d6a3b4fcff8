/*
 * Binds the motor card of the engineering-mode screen. The root is a MaterialCardView that holds
 * eight MaterialListItem rows and one MaterialCardHeader, all found by id. Both inflate overloads
 * load the layout and pass its root to bind. bind looks up each child in a fixed order and builds
 * an instance only when every lookup succeeds, so no public field is null once bind returns. When
 * a child is missing, bind throws a NullPointerException that names the first id it could not
 * find.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dalrarel.common.ui.R;
import com.dalrarel.common.ui.core.platform.component.material.MaterialCardHeader;
import com.dalrarel.common.ui.core.platform.component.material.MaterialListItem;

public final class EngineeringModeMotorBinding implements ViewBinding {
  /**
   * This is the object getRoot returns. bind obtains it by casting the view it receives, so the
   * layout's top element must be a MaterialCardView or a ClassCastException is thrown.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialListItem eidvMotorCurrent;

  @NonNull
  public final MaterialListItem eidvMotorCurrentMax;

  @NonNull
  public final MaterialListItem eidvMotorPowerWatts;

  @NonNull
  public final MaterialListItem eidvMotorRpm;

  @NonNull
  public final MaterialListItem eidvMotorTemperature;

  @NonNull
  public final MaterialListItem eidvMotorTorque;

  @NonNull
  public final MaterialListItem eidvMotorTorqueMax;

  @NonNull
  public final MaterialListItem eidvRiderPowerWatts;

  @NonNull
  public final MaterialCardHeader tvMotorTitle;

  /**
   * Private so that bind is the only way to build an instance, which means the views are always
   * checked for null before they are stored.
   */
  private EngineeringModeMotorBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialListItem eidvMotorCurrent, @NonNull MaterialListItem eidvMotorCurrentMax,
      @NonNull MaterialListItem eidvMotorPowerWatts, @NonNull MaterialListItem eidvMotorRpm,
      @NonNull MaterialListItem eidvMotorTemperature, @NonNull MaterialListItem eidvMotorTorque,
      @NonNull MaterialListItem eidvMotorTorqueMax, @NonNull MaterialListItem eidvRiderPowerWatts,
      @NonNull MaterialCardHeader tvMotorTitle) {
    this.rootView = rootView;
    this.eidvMotorCurrent = eidvMotorCurrent;
    this.eidvMotorCurrentMax = eidvMotorCurrentMax;
    this.eidvMotorPowerWatts = eidvMotorPowerWatts;
    this.eidvMotorRpm = eidvMotorRpm;
    this.eidvMotorTemperature = eidvMotorTemperature;
    this.eidvMotorTorque = eidvMotorTorque;
    this.eidvMotorTorqueMax = eidvMotorTorqueMax;
    this.eidvRiderPowerWatts = eidvRiderPowerWatts;
    this.tvMotorTitle = tvMotorTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EngineeringModeMotorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater builds no layout params for the root and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EngineeringModeMotorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params. Attaching is
    // handled by hand below, so attachToParent set to true requires a non-null parent.
    View root = inflater.inflate(R.layout.engineering_mode_motor, parent, false);
    if (attachToParent) {
      // The root is attached before bind runs. If bind then throws for a missing child, the root
      // has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EngineeringModeMotorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and landing on the
    // throw below while id still holds the id that was not found. The block ends in a return, so
    // the throw is reached only through a break.
    missingId: {
      id = R.id.eidvMotorCurrent;
      // findChildViewById returns null when no view below rootView carries this id, and that null
      // result is what triggers the break.
      MaterialListItem eidvMotorCurrent = ViewBindings.findChildViewById(rootView, id);
      if (eidvMotorCurrent == null) {
        break missingId;
      }

      id = R.id.eidvMotorCurrentMax;
      MaterialListItem eidvMotorCurrentMax = ViewBindings.findChildViewById(rootView, id);
      if (eidvMotorCurrentMax == null) {
        break missingId;
      }

      id = R.id.eidvMotorPowerWatts;
      MaterialListItem eidvMotorPowerWatts = ViewBindings.findChildViewById(rootView, id);
      if (eidvMotorPowerWatts == null) {
        break missingId;
      }

      id = R.id.eidvMotorRpm;
      MaterialListItem eidvMotorRpm = ViewBindings.findChildViewById(rootView, id);
      if (eidvMotorRpm == null) {
        break missingId;
      }

      id = R.id.eidvMotorTemperature;
      MaterialListItem eidvMotorTemperature = ViewBindings.findChildViewById(rootView, id);
      if (eidvMotorTemperature == null) {
        break missingId;
      }

      id = R.id.eidvMotorTorque;
      MaterialListItem eidvMotorTorque = ViewBindings.findChildViewById(rootView, id);
      if (eidvMotorTorque == null) {
        break missingId;
      }

      id = R.id.eidvMotorTorqueMax;
      MaterialListItem eidvMotorTorqueMax = ViewBindings.findChildViewById(rootView, id);
      if (eidvMotorTorqueMax == null) {
        break missingId;
      }

      id = R.id.eidvRiderPowerWatts;
      MaterialListItem eidvRiderPowerWatts = ViewBindings.findChildViewById(rootView, id);
      if (eidvRiderPowerWatts == null) {
        break missingId;
      }

      id = R.id.tvMotorTitle;
      MaterialCardHeader tvMotorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMotorTitle == null) {
        break missingId;
      }

      // This line runs only after all nine lookups have found their views.
      return new EngineeringModeMotorBinding((MaterialCardView) rootView, eidvMotorCurrent,
          eidvMotorCurrentMax, eidvMotorPowerWatts, eidvMotorRpm, eidvMotorTemperature,
          eidvMotorTorque, eidvMotorTorqueMax, eidvRiderPowerWatts, tvMotorTitle);
    }
    // Converts the numeric id into its package-qualified resource name. For example, a layout
    // without the RPM row produces a message ending in id/eidvMotorRpm instead of a raw integer.
    // Only the first missing id in lookup order is reported, even if later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
