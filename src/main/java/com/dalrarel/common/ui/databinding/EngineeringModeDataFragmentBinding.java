/*
 * Binds the engineering data screen: a LinearLayout root holding two battery cards, a motor
 * section and a summary section, each bound by its own binding class. bind finds each section
 * container under the root in the order primary battery, secondary battery, motor, summary, then
 * hands it to that section's bind. Both battery cards use EngineeringModeBatteryBinding, whose
 * lookups stay inside each card, so their rows stay distinct despite repeated inner ids. Any
 * absent container, or any inner view rejected by a section's bind, throws a NullPointerException
 * and no holder is built.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class EngineeringModeDataFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EngineeringModeBatteryBinding battPrimary;

  @NonNull
  public final EngineeringModeBatteryBinding battSecondary;

  /**
   * content is the same object as the root, not a separate child view.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final EngineeringModeMotorBinding motor;

  @NonNull
  public final EngineeringModeSummaryBinding summary;

  private EngineeringModeDataFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull EngineeringModeBatteryBinding battPrimary,
      @NonNull EngineeringModeBatteryBinding battSecondary, @NonNull LinearLayout content,
      @NonNull EngineeringModeMotorBinding motor, @NonNull EngineeringModeSummaryBinding summary) {
    this.rootView = rootView;
    this.battPrimary = battPrimary;
    this.battSecondary = battSecondary;
    this.content = content;
    this.motor = motor;
    this.summary = summary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EngineeringModeDataFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EngineeringModeDataFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The screen is inflated detached; a true attachToParent then calls addView on parent, so that
    // case needs a non-null parent.
    View root = inflater.inflate(R.layout.engineering_mode_data_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EngineeringModeDataFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.battPrimary;
      View battPrimary = ViewBindings.findChildViewById(rootView, id);
      if (battPrimary == null) {
        break missingId;
      }
      EngineeringModeBatteryBinding binding_battPrimary = EngineeringModeBatteryBinding.bind(battPrimary);

      id = R.id.battSecondary;
      View battSecondary = ViewBindings.findChildViewById(rootView, id);
      if (battSecondary == null) {
        break missingId;
      }
      EngineeringModeBatteryBinding binding_battSecondary = EngineeringModeBatteryBinding.bind(battSecondary);

      // content needs no lookup or null check because it is the root itself; a root that is not a
      // LinearLayout fails here with ClassCastException, before motor is searched.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.motor;
      View motor = ViewBindings.findChildViewById(rootView, id);
      if (motor == null) {
        break missingId;
      }
      // If the motor container is missing, bind breaks out with id left at R.id.motor; otherwise
      // the container goes to EngineeringModeMotorBinding.bind before summary is searched.
      EngineeringModeMotorBinding binding_motor = EngineeringModeMotorBinding.bind(motor);

      id = R.id.summary;
      View summary = ViewBindings.findChildViewById(rootView, id);
      if (summary == null) {
        break missingId;
      }
      EngineeringModeSummaryBinding binding_summary = EngineeringModeSummaryBinding.bind(summary);

      return new EngineeringModeDataFragmentBinding((LinearLayout) rootView, binding_battPrimary,
          binding_battSecondary, content, binding_motor, binding_summary);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
