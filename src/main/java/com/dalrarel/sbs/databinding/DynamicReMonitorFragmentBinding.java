/*
 * Binds dynamic_re_monitor_fragment, which holds a ConsumptionREView and a SystemREView from the
 * rangeextender feature package, plus a guideline between them. inflate creates the layout and
 * hands its root to bind. bind finds the three views by id and casts each to its declared type. If
 * one is missing, it throws with that view's resource name, so a constructed binding always has
 * all three.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.dalrarel.sbs.R;
import com.dalrarel.sbs.ui.features.main.monitor.rangeextender.ConsumptionREView;
import com.dalrarel.sbs.ui.features.main.monitor.rangeextender.SystemREView;

public final class DynamicReMonitorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The custom view classes live in this module's rangeextender package; the lookup needs only the
   * id to exist and the found view to be of this class.
   */
  @NonNull
  public final ConsumptionREView consumptionDynamicREMonitor;

  /**
   * A Guideline is invisible; holding it lets callers move the split at runtime through
   * Guideline's setters.
   */
  @NonNull
  public final Guideline guidelineVerticalEndConsumption;

  @NonNull
  public final SystemREView systemDynamicREMonitor;

  private DynamicReMonitorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConsumptionREView consumptionDynamicREMonitor,
      @NonNull Guideline guidelineVerticalEndConsumption,
      @NonNull SystemREView systemDynamicREMonitor) {
    this.rootView = rootView;
    this.consumptionDynamicREMonitor = consumptionDynamicREMonitor;
    this.guidelineVerticalEndConsumption = guidelineVerticalEndConsumption;
    this.systemDynamicREMonitor = systemDynamicREMonitor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicReMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicReMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only on request; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dynamic_re_monitor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicReMonitorFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // The consumption view is tried first, so its absence is reported even if the system view is
    // missing too.
    missingId: {
      id = R.id.consumptionDynamicREMonitor;
      ConsumptionREView consumptionDynamicREMonitor = rootView.findViewById(id);
      if (consumptionDynamicREMonitor == null) {
        break missingId;
      }

      id = R.id.guidelineVerticalEndConsumption;
      Guideline guidelineVerticalEndConsumption = rootView.findViewById(id);
      if (guidelineVerticalEndConsumption == null) {
        break missingId;
      }

      id = R.id.systemDynamicREMonitor;
      SystemREView systemDynamicREMonitor = rootView.findViewById(id);
      if (systemDynamicREMonitor == null) {
        break missingId;
      }

      // Casting the root requires a ConstraintLayout root; any other root type throws
      // ClassCastException here.
      return new DynamicReMonitorFragmentBinding((ConstraintLayout) rootView,
          consumptionDynamicREMonitor, guidelineVerticalEndConsumption, systemDynamicREMonitor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
