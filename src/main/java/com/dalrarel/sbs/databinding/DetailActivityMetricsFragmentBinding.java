/*
 * Holds typed references to the views of the detail_activity_metrics_fragment layout, so callers
 * read fields instead of looking views up themselves. A caller gets an instance in one of two
 * ways: through one of the two inflate overloads, which both end in bind, or by passing an already
 * inflated root straight to bind. bind searches the root for twenty-four required ids in a fixed
 * order. It either builds the binding from all of them or throws a NullPointerException naming the
 * first id it could not find. Every field is final and set once by the private constructor.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.dalrarel.common.ui.core.platform.component.metrics.MeasureView;
import com.dalrarel.common.ui.core.platform.component.metrics.TimeView;
import com.dalrarel.sbs.R;

public final class DetailActivityMetricsFragmentBinding implements ViewBinding {
  /**
   * Top of the hierarchy. bind casts the root it receives to NestedScrollView, so a layout with
   * another root type fails there with a ClassCastException and never reaches this field.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This field and speedChart are MPAndroidChart LineCharts. The binding only holds them and sets
   * no data or styling on either.
   */
  @NonNull
  public final LineChart altitudeChart;

  @NonNull
  public final TextView altitudeProfileLabel;

  /**
   * The six Barrier fields and the two Guideline fields are ConstraintLayout helpers that position
   * other views. bind still requires each of their ids, so removing one from the layout makes bind
   * throw.
   */
  @NonNull
  public final Barrier barrierAvgSpeedPace;

  @NonNull
  public final Barrier barrierElevation;

  @NonNull
  public final Barrier barrierMaxSpeedPace;

  @NonNull
  public final Barrier barrierSpeed;

  @NonNull
  public final Barrier barrierSpeedChart;

  @NonNull
  public final Barrier barrierTimeDistance;

  /**
   * The TimeView and MeasureView fields come from an imported component package. This class only
   * stores them and never calls them.
   */
  @NonNull
  public final TimeView bestPaceValue;

  @NonNull
  public final MeasureView distanceTotalValue;

  /**
   * This field and dividerTimeDistance are typed as plain View, so any view class placed under
   * that id satisfies the lookup.
   */
  @NonNull
  public final View dividerSpeedPace;

  @NonNull
  public final View dividerTimeDistance;

  @NonNull
  public final MeasureView elevationGainValue;

  @NonNull
  public final MeasureView elevationLossValue;

  @NonNull
  public final Guideline guidelineVerticalFist;

  @NonNull
  public final Guideline guidelineVerticalSecond;

  @NonNull
  public final MeasureView maxElevationValue;

  @NonNull
  public final MeasureView maxSlopeValue;

  @NonNull
  public final TimeView paceAvgValue;

  @NonNull
  public final MeasureView speedAvgValue;

  @NonNull
  public final LineChart speedChart;

  @NonNull
  public final MeasureView speedMaxValue;

  @NonNull
  public final TextView speedProfileLabel;

  @NonNull
  public final TimeView timeTotalValue;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * argument order must match the call in bind exactly: many neighbouring parameters share a type,
   * so a swap would still compile.
   */
  private DetailActivityMetricsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LineChart altitudeChart, @NonNull TextView altitudeProfileLabel,
      @NonNull Barrier barrierAvgSpeedPace, @NonNull Barrier barrierElevation,
      @NonNull Barrier barrierMaxSpeedPace, @NonNull Barrier barrierSpeed,
      @NonNull Barrier barrierSpeedChart, @NonNull Barrier barrierTimeDistance,
      @NonNull TimeView bestPaceValue, @NonNull MeasureView distanceTotalValue,
      @NonNull View dividerSpeedPace, @NonNull View dividerTimeDistance,
      @NonNull MeasureView elevationGainValue, @NonNull MeasureView elevationLossValue,
      @NonNull Guideline guidelineVerticalFist, @NonNull Guideline guidelineVerticalSecond,
      @NonNull MeasureView maxElevationValue, @NonNull MeasureView maxSlopeValue,
      @NonNull TimeView paceAvgValue, @NonNull MeasureView speedAvgValue,
      @NonNull LineChart speedChart, @NonNull MeasureView speedMaxValue,
      @NonNull TextView speedProfileLabel, @NonNull TimeView timeTotalValue) {
    this.rootView = rootView;
    this.altitudeChart = altitudeChart;
    this.altitudeProfileLabel = altitudeProfileLabel;
    this.barrierAvgSpeedPace = barrierAvgSpeedPace;
    this.barrierElevation = barrierElevation;
    this.barrierMaxSpeedPace = barrierMaxSpeedPace;
    this.barrierSpeed = barrierSpeed;
    this.barrierSpeedChart = barrierSpeedChart;
    this.barrierTimeDistance = barrierTimeDistance;
    this.bestPaceValue = bestPaceValue;
    this.distanceTotalValue = distanceTotalValue;
    this.dividerSpeedPace = dividerSpeedPace;
    this.dividerTimeDistance = dividerTimeDistance;
    this.elevationGainValue = elevationGainValue;
    this.elevationLossValue = elevationLossValue;
    this.guidelineVerticalFist = guidelineVerticalFist;
    this.guidelineVerticalSecond = guidelineVerticalSecond;
    this.maxElevationValue = maxElevationValue;
    this.maxSlopeValue = maxSlopeValue;
    this.paceAvgValue = paceAvgValue;
    this.speedAvgValue = speedAvgValue;
    this.speedChart = speedChart;
    this.speedMaxValue = speedMaxValue;
    this.speedProfileLabel = speedProfileLabel;
    this.timeTotalValue = timeTotalValue;
  }

  /**
   * Narrows the ViewBinding return type to NestedScrollView, so callers need no cast to use the
   * root.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater gives the root no parent-based layout parameters and attaches it
   * nowhere, so the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static DetailActivityMetricsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailActivityMetricsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested. With true, LayoutInflater
    // would return the parent instead of the inflated root, and bind needs the root. The parent is
    // still passed so the root's layout parameters are built against it.
    View root = inflater.inflate(R.layout.detail_activity_metrics_fragment, parent, false);
    // Attaching by hand gives the same end state as inflating with attachment. parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its search, so a break leaves the last tried id in place, while
   * success returns from inside the block and never reaches the throw. Example: if speedChart is
   * absent, the twenty lookups before it succeed, id is R.id.speedChart, and the message names
   * that resource.
   */
  @NonNull
  public static DetailActivityMetricsFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The generic return type is inferred from the variable's type. A view of the wrong class
      // under this id therefore fails with a ClassCastException at the assignment rather than
      // producing null.
      id = R.id.altitudeChart;
      LineChart altitudeChart = ViewBindings.findChildViewById(rootView, id);
      if (altitudeChart == null) {
        break missingId;
      }

      id = R.id.altitudeProfileLabel;
      TextView altitudeProfileLabel = ViewBindings.findChildViewById(rootView, id);
      if (altitudeProfileLabel == null) {
        break missingId;
      }

      id = R.id.barrierAvgSpeedPace;
      Barrier barrierAvgSpeedPace = ViewBindings.findChildViewById(rootView, id);
      if (barrierAvgSpeedPace == null) {
        break missingId;
      }

      id = R.id.barrierElevation;
      Barrier barrierElevation = ViewBindings.findChildViewById(rootView, id);
      if (barrierElevation == null) {
        break missingId;
      }

      id = R.id.barrierMaxSpeedPace;
      Barrier barrierMaxSpeedPace = ViewBindings.findChildViewById(rootView, id);
      if (barrierMaxSpeedPace == null) {
        break missingId;
      }

      id = R.id.barrierSpeed;
      Barrier barrierSpeed = ViewBindings.findChildViewById(rootView, id);
      if (barrierSpeed == null) {
        break missingId;
      }

      id = R.id.barrierSpeedChart;
      Barrier barrierSpeedChart = ViewBindings.findChildViewById(rootView, id);
      if (barrierSpeedChart == null) {
        break missingId;
      }

      id = R.id.barrierTimeDistance;
      Barrier barrierTimeDistance = ViewBindings.findChildViewById(rootView, id);
      if (barrierTimeDistance == null) {
        break missingId;
      }

      id = R.id.bestPaceValue;
      TimeView bestPaceValue = ViewBindings.findChildViewById(rootView, id);
      if (bestPaceValue == null) {
        break missingId;
      }

      id = R.id.distanceTotalValue;
      MeasureView distanceTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (distanceTotalValue == null) {
        break missingId;
      }

      id = R.id.dividerSpeedPace;
      View dividerSpeedPace = ViewBindings.findChildViewById(rootView, id);
      if (dividerSpeedPace == null) {
        break missingId;
      }

      id = R.id.dividerTimeDistance;
      View dividerTimeDistance = ViewBindings.findChildViewById(rootView, id);
      if (dividerTimeDistance == null) {
        break missingId;
      }

      id = R.id.elevationGainValue;
      MeasureView elevationGainValue = ViewBindings.findChildViewById(rootView, id);
      if (elevationGainValue == null) {
        break missingId;
      }

      id = R.id.elevationLossValue;
      MeasureView elevationLossValue = ViewBindings.findChildViewById(rootView, id);
      if (elevationLossValue == null) {
        break missingId;
      }

      id = R.id.guidelineVerticalFist;
      Guideline guidelineVerticalFist = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalFist == null) {
        break missingId;
      }

      id = R.id.guidelineVerticalSecond;
      Guideline guidelineVerticalSecond = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalSecond == null) {
        break missingId;
      }

      id = R.id.maxElevationValue;
      MeasureView maxElevationValue = ViewBindings.findChildViewById(rootView, id);
      if (maxElevationValue == null) {
        break missingId;
      }

      id = R.id.maxSlopeValue;
      MeasureView maxSlopeValue = ViewBindings.findChildViewById(rootView, id);
      if (maxSlopeValue == null) {
        break missingId;
      }

      id = R.id.paceAvgValue;
      TimeView paceAvgValue = ViewBindings.findChildViewById(rootView, id);
      if (paceAvgValue == null) {
        break missingId;
      }

      id = R.id.speedAvgValue;
      MeasureView speedAvgValue = ViewBindings.findChildViewById(rootView, id);
      if (speedAvgValue == null) {
        break missingId;
      }

      id = R.id.speedChart;
      LineChart speedChart = ViewBindings.findChildViewById(rootView, id);
      if (speedChart == null) {
        break missingId;
      }

      id = R.id.speedMaxValue;
      MeasureView speedMaxValue = ViewBindings.findChildViewById(rootView, id);
      if (speedMaxValue == null) {
        break missingId;
      }

      id = R.id.speedProfileLabel;
      TextView speedProfileLabel = ViewBindings.findChildViewById(rootView, id);
      if (speedProfileLabel == null) {
        break missingId;
      }

      id = R.id.timeTotalValue;
      TimeView timeTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (timeTotalValue == null) {
        break missingId;
      }

      // Reached only after all twenty-four lookups succeed. The cast of rootView to
      // NestedScrollView is the one check the null tests above do not cover.
      return new DetailActivityMetricsFragmentBinding((NestedScrollView) rootView, altitudeChart,
          altitudeProfileLabel, barrierAvgSpeedPace, barrierElevation, barrierMaxSpeedPace,
          barrierSpeed, barrierSpeedChart, barrierTimeDistance, bestPaceValue, distanceTotalValue,
          dividerSpeedPace, dividerTimeDistance, elevationGainValue, elevationLossValue,
          guidelineVerticalFist, guidelineVerticalSecond, maxElevationValue, maxSlopeValue,
          paceAvgValue, speedAvgValue, speedChart, speedMaxValue, speedProfileLabel,
          timeTotalValue);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // The exception is a NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
