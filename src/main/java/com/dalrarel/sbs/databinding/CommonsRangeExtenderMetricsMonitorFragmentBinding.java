/*
 * Gives typed access to the views of the commons_range_extender_metrics_monitor_fragment layout.
 * Both inflate overloads build the tree from that layout and pass its root to bind, which can also
 * be called directly with an existing root. bind finds each of the seventeen required children by
 * ID, throws a NullPointerException naming the first one absent, and otherwise hands all of them
 * to the private constructor. Every field is final and set once at construction.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

/**
 * Only bind constructs instances, because the constructor is private.
 */
public final class CommonsRangeExtenderMetricsMonitorFragmentBinding implements ViewBinding {
  /**
   * bind casts the root to this type after the child lookups. A root of any other class causes a
   * ClassCastException at that point.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineHorizontalFirst;

  /**
   * Plain View type, shared with the two separator fields, so any view class with this ID is
   * accepted.
   */
  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final View lineSeparatorSecond;

  @NonNull
  public final TextView tvBatteryWattsValue;

  @NonNull
  public final TextView tvBatteryWattsValueLabel;

  @NonNull
  public final TextView tvInternalBatteryLabel;

  @NonNull
  public final TextView tvInternalBatteryValue;

  @NonNull
  public final TextView tvRangeExtenderLabel;

  @NonNull
  public final TextView tvRangeExtenderValue;

  @NonNull
  public final TextView tvSpeedLabel;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final TextView tvSpeedValue;

  @NonNull
  public final TextView tvVoltageLabel;

  @NonNull
  public final TextView tvVoltageValue;

  /**
   * Assigns the references without checking them. bind guarantees that none is null before this is
   * called.
   */
  private CommonsRangeExtenderMetricsMonitorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCenterVertical, @NonNull Guideline guidelineHorizontal,
      @NonNull Guideline guidelineHorizontalFirst, @NonNull View lineHorizontal,
      @NonNull View lineSeparator, @NonNull View lineSeparatorSecond,
      @NonNull TextView tvBatteryWattsValue, @NonNull TextView tvBatteryWattsValueLabel,
      @NonNull TextView tvInternalBatteryLabel, @NonNull TextView tvInternalBatteryValue,
      @NonNull TextView tvRangeExtenderLabel, @NonNull TextView tvRangeExtenderValue,
      @NonNull TextView tvSpeedLabel, @NonNull TextView tvSpeedUnit,
      @NonNull TextView tvSpeedValue, @NonNull TextView tvVoltageLabel,
      @NonNull TextView tvVoltageValue) {
    this.rootView = rootView;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineHorizontalFirst = guidelineHorizontalFirst;
    this.lineHorizontal = lineHorizontal;
    this.lineSeparator = lineSeparator;
    this.lineSeparatorSecond = lineSeparatorSecond;
    this.tvBatteryWattsValue = tvBatteryWattsValue;
    this.tvBatteryWattsValueLabel = tvBatteryWattsValueLabel;
    this.tvInternalBatteryLabel = tvInternalBatteryLabel;
    this.tvInternalBatteryValue = tvInternalBatteryValue;
    this.tvRangeExtenderLabel = tvRangeExtenderLabel;
    this.tvRangeExtenderValue = tvRangeExtenderValue;
    this.tvSpeedLabel = tvSpeedLabel;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvSpeedValue = tvSpeedValue;
    this.tvVoltageLabel = tvVoltageLabel;
    this.tvVoltageValue = tvVoltageValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonsRangeExtenderMetricsMonitorFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonsRangeExtenderMetricsMonitorFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The parent is passed only for LayoutParams, and
    // attaching happens through addView when requested.
    View root = inflater.inflate(R.layout.commons_range_extender_metrics_monitor_fragment, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing-view failure leaves the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static CommonsRangeExtenderMetricsMonitorFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    // After a break, id still holds the ID of the lookup that failed, because it is reassigned
    // just before each findChildViewById call.
    missingId: {
      id = R.id.guidelineCenterVertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontalFirst;
      Guideline guidelineHorizontalFirst = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalFirst == null) {
        break missingId;
      }

      id = R.id.lineHorizontal;
      View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.lineSeparator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.lineSeparatorSecond;
      View lineSeparatorSecond = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparatorSecond == null) {
        break missingId;
      }

      // Lookups run in constructor-parameter order, so tvBatteryWattsValue is checked before
      // tvBatteryWattsValueLabel. If both are missing, only tvBatteryWattsValue is named.
      id = R.id.tvBatteryWattsValue;
      // findChildViewById is generic, so the cast to TextView happens at this assignment. A
      // non-TextView under this ID throws ClassCastException rather than breaking to the error
      // path.
      TextView tvBatteryWattsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryWattsValue == null) {
        break missingId;
      }

      id = R.id.tvBatteryWattsValueLabel;
      TextView tvBatteryWattsValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryWattsValueLabel == null) {
        break missingId;
      }

      id = R.id.tvInternalBatteryLabel;
      TextView tvInternalBatteryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalBatteryLabel == null) {
        break missingId;
      }

      id = R.id.tvInternalBatteryValue;
      TextView tvInternalBatteryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvInternalBatteryValue == null) {
        break missingId;
      }

      id = R.id.tvRangeExtenderLabel;
      TextView tvRangeExtenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeExtenderLabel == null) {
        break missingId;
      }

      id = R.id.tvRangeExtenderValue;
      TextView tvRangeExtenderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeExtenderValue == null) {
        break missingId;
      }

      id = R.id.tvSpeedLabel;
      TextView tvSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tvSpeedUnit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tvSpeedValue;
      TextView tvSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvVoltageLabel;
      TextView tvVoltageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltageLabel == null) {
        break missingId;
      }

      id = R.id.tvVoltageValue;
      TextView tvVoltageValue = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltageValue == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups succeed. The ConstraintLayout cast is the final
      // check on the root.
      return new CommonsRangeExtenderMetricsMonitorFragmentBinding((ConstraintLayout) rootView,
          guidelineCenterVertical, guidelineHorizontal, guidelineHorizontalFirst, lineHorizontal,
          lineSeparator, lineSeparatorSecond, tvBatteryWattsValue, tvBatteryWattsValueLabel,
          tvInternalBatteryLabel, tvInternalBatteryValue, tvRangeExtenderLabel, tvRangeExtenderValue,
          tvSpeedLabel, tvSpeedUnit, tvSpeedValue, tvVoltageLabel, tvVoltageValue);
    }
    // Turns the integer ID into its qualified resource name for the message. It throws
    // Resources.NotFoundException if the ID cannot be resolved.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned, so every public field of an instance is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
