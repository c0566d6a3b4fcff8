/*
 * Holds the three speed text views of dynamic_bike_monitor_fragment: label, unit and value.
 * inflate creates the layout and delegates to bind, which finds each text view by id and throws a
 * NullPointerException naming the first one that is absent. As a result, a constructed binding
 * never has null fields.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrarel.sbs.R;

public final class DynamicBikeMonitorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSpeedLabel;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final TextView tvSpeedValue;

  private DynamicBikeMonitorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSpeedLabel, @NonNull TextView tvSpeedUnit, @NonNull TextView tvSpeedValue) {
    this.rootView = rootView;
    this.tvSpeedLabel = tvSpeedLabel;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvSpeedValue = tvSpeedValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicBikeMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicBikeMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true; in that case
    // parent must be non-null.
    View root = inflater.inflate(R.layout.dynamic_bike_monitor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicBikeMonitorFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // Checked in label, unit, value order; if both unit and value are absent, only tvSpeedUnit is
    // reported.
    missingId: {
      id = R.id.tvSpeedLabel;
      TextView tvSpeedLabel = rootView.findViewById(id);
      if (tvSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tvSpeedUnit;
      TextView tvSpeedUnit = rootView.findViewById(id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tvSpeedValue;
      TextView tvSpeedValue = rootView.findViewById(id);
      if (tvSpeedValue == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-ConstraintLayout root, after all three
      // lookups have passed.
      return new DynamicBikeMonitorFragmentBinding((ConstraintLayout) rootView, tvSpeedLabel,
          tvSpeedUnit, tvSpeedValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
