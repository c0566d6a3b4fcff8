/*
 * Holds typed references to the views of the commons_output_power_metrics_monitor_fragment layout
 * so callers can reach them without repeated lookups. Callers get an instance either through
 * inflate, which builds the view tree from the layout resource and hands its root to bind, or by
 * passing an already inflated root straight to bind. bind looks up each of the twenty-one required
 * children by ID and throws a NullPointerException naming the first one absent. When all are
 * found, bind passes them to the private constructor. Every field is final and set once there, so
 * the references never change after bind returns.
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
 * The constructor is private, so bind is the only way to create an instance, and both inflate
 * overloads end in bind.
 */
public final class CommonsOutputPowerMetricsMonitorFragmentBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout. A layout whose root is any other class therefore
   * fails with ClassCastException at that cast, after all child lookups have already succeeded.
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
   * Typed as plain View, as are lineSeparator and lineSeparatorSecond, so any view class carrying
   * this ID satisfies the lookup.
   */
  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final View lineSeparatorSecond;

  @NonNull
  public final TextView tvOutputPowerInternalBatteryLabel;

  @NonNull
  public final TextView tvOutputPowerInternalBatteryValue;

  @NonNull
  public final TextView tvOutputPowerMonitorActualZoneLabel;

  @NonNull
  public final TextView tvOutputPowerMonitorActualZoneValue;

  @NonNull
  public final TextView tvOutputPowerMonitorCadenceLabel;

  @NonNull
  public final TextView tvOutputPowerMonitorCadenceValue;

  @NonNull
  public final TextView tvOutputPowerMonitorDistanceLabel;

  @NonNull
  public final TextView tvOutputPowerMonitorDistanceValue;

  @NonNull
  public final TextView tvOutputPowerMonitorTimeLabel;

  @NonNull
  public final TextView tvOutputPowerMonitorTimeValue;

  @NonNull
  public final TextView tvOutputPowerRangeExtenderLabel;

  @NonNull
  public final TextView tvOutputPowerRangeExtenderValue;

  @NonNull
  public final TextView tvSpeedLabel;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final TextView tvSpeedValue;

  /**
   * Only stores the references and performs no checks. It relies on bind having confirmed that
   * every argument is non-null.
   */
  private CommonsOutputPowerMetricsMonitorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCenterVertical, @NonNull Guideline guidelineHorizontal,
      @NonNull Guideline guidelineHorizontalFirst, @NonNull View lineHorizontal,
      @NonNull View lineSeparator, @NonNull View lineSeparatorSecond,
      @NonNull TextView tvOutputPowerInternalBatteryLabel,
      @NonNull TextView tvOutputPowerInternalBatteryValue,
      @NonNull TextView tvOutputPowerMonitorActualZoneLabel,
      @NonNull TextView tvOutputPowerMonitorActualZoneValue,
      @NonNull TextView tvOutputPowerMonitorCadenceLabel,
      @NonNull TextView tvOutputPowerMonitorCadenceValue,
      @NonNull TextView tvOutputPowerMonitorDistanceLabel,
      @NonNull TextView tvOutputPowerMonitorDistanceValue,
      @NonNull TextView tvOutputPowerMonitorTimeLabel,
      @NonNull TextView tvOutputPowerMonitorTimeValue,
      @NonNull TextView tvOutputPowerRangeExtenderLabel,
      @NonNull TextView tvOutputPowerRangeExtenderValue, @NonNull TextView tvSpeedLabel,
      @NonNull TextView tvSpeedUnit, @NonNull TextView tvSpeedValue) {
    this.rootView = rootView;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineHorizontalFirst = guidelineHorizontalFirst;
    this.lineHorizontal = lineHorizontal;
    this.lineSeparator = lineSeparator;
    this.lineSeparatorSecond = lineSeparatorSecond;
    this.tvOutputPowerInternalBatteryLabel = tvOutputPowerInternalBatteryLabel;
    this.tvOutputPowerInternalBatteryValue = tvOutputPowerInternalBatteryValue;
    this.tvOutputPowerMonitorActualZoneLabel = tvOutputPowerMonitorActualZoneLabel;
    this.tvOutputPowerMonitorActualZoneValue = tvOutputPowerMonitorActualZoneValue;
    this.tvOutputPowerMonitorCadenceLabel = tvOutputPowerMonitorCadenceLabel;
    this.tvOutputPowerMonitorCadenceValue = tvOutputPowerMonitorCadenceValue;
    this.tvOutputPowerMonitorDistanceLabel = tvOutputPowerMonitorDistanceLabel;
    this.tvOutputPowerMonitorDistanceValue = tvOutputPowerMonitorDistanceValue;
    this.tvOutputPowerMonitorTimeLabel = tvOutputPowerMonitorTimeLabel;
    this.tvOutputPowerMonitorTimeValue = tvOutputPowerMonitorTimeValue;
    this.tvOutputPowerRangeExtenderLabel = tvOutputPowerRangeExtenderLabel;
    this.tvOutputPowerRangeExtenderValue = tvOutputPowerRangeExtenderValue;
    this.tvSpeedLabel = tvSpeedLabel;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvSpeedValue = tvSpeedValue;
  }

  /**
   * Returns the same ConstraintLayout that bind received, so adding it to a parent or setting it
   * as content uses the whole layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonsOutputPowerMetricsMonitorFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from and the root
    // is left detached. The caller must add it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonsOutputPowerMetricsMonitorFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. Passing the parent
    // still lets the inflater give the root LayoutParams of the parent's type, and attaching is
    // done separately by addView below.
    View root = inflater.inflate(R.layout.commons_output_power_metrics_monitor_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException. The one-argument overload avoids this by always passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView call. If a child is missing, the exception is thrown while the
    // root is already a child of parent.
    return bind(root);
  }

  /**
   * Does not inflate anything. It accepts any tree whose root is a ConstraintLayout with all these
   * IDs among its descendants, including one inflated elsewhere.
   */
  @NonNull
  public static CommonsOutputPowerMetricsMonitorFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends the block
    // and its ID is reported.
    int id;
    // id is reassigned before every lookup, so after a break it holds exactly the ID whose lookup
    // returned null. The only normal exit from the block is the return at its end.
    missingId: {
      // Lookups run in constructor-parameter order, and only the earliest missing view is
      // reported. For example, if both tvSpeedLabel and tvSpeedValue are absent, the message names
      // tvSpeedLabel.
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

      // Declared as View, so this lookup accepts any view type. The TextView lookups below would
      // instead throw ClassCastException at the assignment if the view found under that ID were
      // not a TextView.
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

      id = R.id.tvOutputPowerInternalBatteryLabel;
      TextView tvOutputPowerInternalBatteryLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputPowerInternalBatteryLabel == null) {
        break missingId;
      }

      id = R.id.tvOutputPowerInternalBatteryValue;
      TextView tvOutputPowerInternalBatteryValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputPowerInternalBatteryValue == null) {
        break missingId;
      }

      id = R.id.tvOutputPowerMonitorActualZoneLabel;
      TextView tvOutputPowerMonitorActualZoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputPowerMonitorActualZoneLabel == null) {
        break missingId;
      }

      id = R.id.tvOutputPowerMonitorActualZoneValue;
      TextView tvOutputPowerMonitorActualZoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputPowerMonitorActualZoneValue == null) {
        break missingId;
      }

      id = R.id.tvOutputPowerMonitorCadenceLabel;
      TextView tvOutputPowerMonitorCadenceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputPowerMonitorCadenceLabel == null) {
        break missingId;
      }

      id = R.id.tvOutputPowerMonitorCadenceValue;
      TextView tvOutputPowerMonitorCadenceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputPowerMonitorCadenceValue == null) {
        break missingId;
      }

      id = R.id.tvOutputPowerMonitorDistanceLabel;
      TextView tvOutputPowerMonitorDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputPowerMonitorDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvOutputPowerMonitorDistanceValue;
      TextView tvOutputPowerMonitorDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputPowerMonitorDistanceValue == null) {
        break missingId;
      }

      id = R.id.tvOutputPowerMonitorTimeLabel;
      TextView tvOutputPowerMonitorTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputPowerMonitorTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvOutputPowerMonitorTimeValue;
      TextView tvOutputPowerMonitorTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputPowerMonitorTimeValue == null) {
        break missingId;
      }

      id = R.id.tvOutputPowerRangeExtenderLabel;
      TextView tvOutputPowerRangeExtenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputPowerRangeExtenderLabel == null) {
        break missingId;
      }

      id = R.id.tvOutputPowerRangeExtenderValue;
      TextView tvOutputPowerRangeExtenderValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOutputPowerRangeExtenderValue == null) {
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

      // Reached only when all twenty-one lookups have succeeded. The ConstraintLayout cast is the
      // last check made on the tree.
      return new CommonsOutputPowerMetricsMonitorFragmentBinding((ConstraintLayout) rootView,
          guidelineCenterVertical, guidelineHorizontal, guidelineHorizontalFirst, lineHorizontal,
          lineSeparator, lineSeparatorSecond, tvOutputPowerInternalBatteryLabel,
          tvOutputPowerInternalBatteryValue, tvOutputPowerMonitorActualZoneLabel,
          tvOutputPowerMonitorActualZoneValue, tvOutputPowerMonitorCadenceLabel,
          tvOutputPowerMonitorCadenceValue, tvOutputPowerMonitorDistanceLabel,
          tvOutputPowerMonitorDistanceValue, tvOutputPowerMonitorTimeLabel,
          tvOutputPowerMonitorTimeValue, tvOutputPowerRangeExtenderLabel,
          tvOutputPowerRangeExtenderValue, tvSpeedLabel, tvSpeedUnit, tvSpeedValue);
    }
    // getResourceName gives the qualified name in package:type/entry form, so the message shows
    // the entry name, such as tvSpeedUnit, rather than a raw integer. It throws
    // Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means no binding object ever exists with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
