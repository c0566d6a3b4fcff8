/*
 * Binds the battery_status_with_progress_bar layout, a RelativeLayout root holding a
 * BatteryStatusMonitorView and a ProgressBar. inflate builds the tree and calls bind. bind finds
 * both children by id and throws if either is absent, so callers get both views through fields
 * once the binding exists.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.core.platform.component.BatteryStatusMonitorView;
import com.dalrarel.sbs.R;

public final class BatteryStatusWithProgressBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BatteryStatusMonitorView batteryStatus;

  @NonNull
  public final ProgressBar batteryStatusPb;

  private BatteryStatusWithProgressBarBinding(@NonNull RelativeLayout rootView,
      @NonNull BatteryStatusMonitorView batteryStatus, @NonNull ProgressBar batteryStatusPb) {
    this.rootView = rootView;
    this.batteryStatus = batteryStatus;
    this.batteryStatusPb = batteryStatusPb;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryStatusWithProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root to parent afterwards only when asked;
   * attachToParent true with a null parent throws from addView.
   */
  @NonNull
  public static BatteryStatusWithProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.battery_status_with_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryStatusWithProgressBarBinding bind(@NonNull View rootView) {
    // The monitor view is searched before the progress bar, so a layout missing both reports only
    // batteryStatus.
    int id;
    missingId: {
      id = R.id.batteryStatus;
      BatteryStatusMonitorView batteryStatus = ViewBindings.findChildViewById(rootView, id);
      if (batteryStatus == null) {
        break missingId;
      }

      id = R.id.batteryStatusPb;
      ProgressBar batteryStatusPb = ViewBindings.findChildViewById(rootView, id);
      if (batteryStatusPb == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; any other root type throws ClassCastException.
      return new BatteryStatusWithProgressBarBinding((RelativeLayout) rootView, batteryStatus,
          batteryStatusPb);
    }
    // id still holds the failed lookup's id, and its resource name goes into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
