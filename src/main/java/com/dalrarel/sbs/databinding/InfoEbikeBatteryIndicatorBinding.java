/*
 * Wraps the info_ebike_battery_indicator layout in a holder for two BatteryBarView bars, one for
 * the battery and one for the range extender, plus the text views and containers around them. Both
 * inflate overloads hand the root to bind. bind finds nine children in a fixed order and reuses
 * the root itself as infoEbikeContent. It then builds the holder or throws naming the first
 * missing ID. Because infoEbikeContent and the private rootView are the same object, changes
 * through either field act on one view.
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
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;
import com.dalrarel.sbs.ui.features.main.home.indicators.battery.BatteryBarView;

public final class InfoEbikeBatteryIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BatteryBarView batteryBarView;

  /**
   * The same object that getRoot() returns, exposed publicly under the root's own name.
   */
  @NonNull
  public final ConstraintLayout infoEbikeContent;

  @NonNull
  public final TextView infoEbikeTvBattery;

  @NonNull
  public final TextView infoEbikeTvRangeExtender;

  @NonNull
  public final TextView infoEbikeTvRangeKm;

  /**
   * A second bar of the same custom type; only its ID tells it apart from batteryBarView.
   */
  @NonNull
  public final BatteryBarView rangeExtenderBarView;

  /**
   * A ConstraintLayout nested under the root, distinct from infoEbikeContent.
   */
  @NonNull
  public final ConstraintLayout rangeExtenderCL;

  @NonNull
  public final TextView tvRangeExtenderLabel;

  @NonNull
  public final TextView tvRangeLabel;

  @NonNull
  public final TextView tvTimeLabel;

  private InfoEbikeBatteryIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull BatteryBarView batteryBarView, @NonNull ConstraintLayout infoEbikeContent,
      @NonNull TextView infoEbikeTvBattery, @NonNull TextView infoEbikeTvRangeExtender,
      @NonNull TextView infoEbikeTvRangeKm, @NonNull BatteryBarView rangeExtenderBarView,
      @NonNull ConstraintLayout rangeExtenderCL, @NonNull TextView tvRangeExtenderLabel,
      @NonNull TextView tvRangeLabel, @NonNull TextView tvTimeLabel) {
    this.rootView = rootView;
    this.batteryBarView = batteryBarView;
    this.infoEbikeContent = infoEbikeContent;
    this.infoEbikeTvBattery = infoEbikeTvBattery;
    this.infoEbikeTvRangeExtender = infoEbikeTvRangeExtender;
    this.infoEbikeTvRangeKm = infoEbikeTvRangeKm;
    this.rangeExtenderBarView = rangeExtenderBarView;
    this.rangeExtenderCL = rangeExtenderCL;
    this.tvRangeExtenderLabel = tvRangeExtenderLabel;
    this.tvRangeLabel = tvRangeLabel;
    this.tvTimeLabel = tvTimeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoEbikeBatteryIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller must add getRoot() to a hierarchy, and the
    // root's layout_* attributes get no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoEbikeBatteryIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the layout root; parent only shapes its layout
    // params.
    View root = inflater.inflate(R.layout.info_ebike_battery_indicator, parent, false);
    // Attaching requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoEbikeBatteryIndicatorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so on a break id names the view not found, and only
    // the first missing one of the nine is reported.
    missingId: {
      id = R.id.batteryBarView;
      BatteryBarView batteryBarView = ViewBindings.findChildViewById(rootView, id);
      if (batteryBarView == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, because findChildViewById searches
      // only the root's descendants and never matches the root itself. This cast runs after
      // batteryBarView is found, so a wrong root type shows up as ClassCastException only once
      // that view exists.
      ConstraintLayout infoEbikeContent = (ConstraintLayout) rootView;

      id = R.id.infoEbikeTvBattery;
      TextView infoEbikeTvBattery = ViewBindings.findChildViewById(rootView, id);
      if (infoEbikeTvBattery == null) {
        break missingId;
      }

      id = R.id.infoEbikeTvRangeExtender;
      TextView infoEbikeTvRangeExtender = ViewBindings.findChildViewById(rootView, id);
      if (infoEbikeTvRangeExtender == null) {
        break missingId;
      }

      id = R.id.infoEbikeTvRangeKm;
      TextView infoEbikeTvRangeKm = ViewBindings.findChildViewById(rootView, id);
      if (infoEbikeTvRangeKm == null) {
        break missingId;
      }

      id = R.id.rangeExtenderBarView;
      BatteryBarView rangeExtenderBarView = ViewBindings.findChildViewById(rootView, id);
      if (rangeExtenderBarView == null) {
        break missingId;
      }

      id = R.id.rangeExtenderCL;
      // Typed as ConstraintLayout, so a view of another type under this ID would fail at
      // assignment with ClassCastException rather than at the null check.
      ConstraintLayout rangeExtenderCL = ViewBindings.findChildViewById(rootView, id);
      if (rangeExtenderCL == null) {
        break missingId;
      }

      id = R.id.tvRangeExtenderLabel;
      TextView tvRangeExtenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeExtenderLabel == null) {
        break missingId;
      }

      id = R.id.tvRangeLabel;
      TextView tvRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeLabel == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      // The root is passed twice: once as the private rootView and once as infoEbikeContent.
      return new InfoEbikeBatteryIndicatorBinding((ConstraintLayout) rootView, batteryBarView,
          infoEbikeContent, infoEbikeTvBattery, infoEbikeTvRangeExtender, infoEbikeTvRangeKm,
          rangeExtenderBarView, rangeExtenderCL, tvRangeExtenderLabel, tvRangeLabel, tvTimeLabel);
    }
    // For example, if tvRangeLabel is the first view absent, the message names that resource, even
    // if tvTimeLabel is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
