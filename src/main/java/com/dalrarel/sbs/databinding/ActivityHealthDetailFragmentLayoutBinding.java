/*
 * Binds the health detail screen, a NestedScrollView that holds heart-rate metric views, an
 * MPAndroidChart LineChart and five time-percentage zone views, together with the guideline,
 * barriers and dividers the layout arranges them with. inflate inflates without attaching,
 * optionally adds the root to the parent, and then calls bind. bind finds the 17 children one at a
 * time in alphabetical order of id and constructs the binding only when all of them are present.
 * The first absent id ends the search and is reported in a NullPointerException, so the views
 * after it are never looked up.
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
import com.dalrarel.common.ui.core.platform.component.metrics.TimePercentageView;
import com.dalrarel.sbs.R;

public final class ActivityHealthDetailFragmentLayoutBinding implements ViewBinding {
  /**
   * The root type here is NestedScrollView, so getRoot returns a NestedScrollView and bind casts
   * to that type rather than to ConstraintLayout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MeasureView avgBPMMeasure;

  @NonNull
  public final Guideline guidelineCenterHorizontal;

  @NonNull
  public final TimePercentageView hardZoneView;

  /**
   * Barriers and the guideline take part only in positioning, yet bind requires them like any
   * other child.
   */
  @NonNull
  public final Barrier healthMetricsFirstBarrier;

  @NonNull
  public final Barrier healthMetricsSecondBarrier;

  /**
   * Held only as a reference; nothing in this class configures the chart or gives it data.
   */
  @NonNull
  public final LineChart heartRateChart;

  /**
   * Declared as a plain View, so the layout may use any view class for this divider without
   * breaking the assignment in bind.
   */
  @NonNull
  public final View hrZonesDivider;

  @NonNull
  public final View hrZonesTimeDivider;

  @NonNull
  public final TextView hrZonesTimeTitle;

  @NonNull
  public final TextView hrZonesTitle;

  @NonNull
  public final MeasureView kCalMeasure;

  @NonNull
  public final TimePercentageView lightZoneView;

  @NonNull
  public final MeasureView maxBpmMeasure;

  @NonNull
  public final TimePercentageView maximumZoneView;

  @NonNull
  public final MeasureView minBpmMeasure;

  @NonNull
  public final TimePercentageView moderateZoneView;

  @NonNull
  public final TimePercentageView veryLightZoneView;

  private ActivityHealthDetailFragmentLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull MeasureView avgBPMMeasure, @NonNull Guideline guidelineCenterHorizontal,
      @NonNull TimePercentageView hardZoneView, @NonNull Barrier healthMetricsFirstBarrier,
      @NonNull Barrier healthMetricsSecondBarrier, @NonNull LineChart heartRateChart,
      @NonNull View hrZonesDivider, @NonNull View hrZonesTimeDivider,
      @NonNull TextView hrZonesTimeTitle, @NonNull TextView hrZonesTitle,
      @NonNull MeasureView kCalMeasure, @NonNull TimePercentageView lightZoneView,
      @NonNull MeasureView maxBpmMeasure, @NonNull TimePercentageView maximumZoneView,
      @NonNull MeasureView minBpmMeasure, @NonNull TimePercentageView moderateZoneView,
      @NonNull TimePercentageView veryLightZoneView) {
    this.rootView = rootView;
    this.avgBPMMeasure = avgBPMMeasure;
    this.guidelineCenterHorizontal = guidelineCenterHorizontal;
    this.hardZoneView = hardZoneView;
    this.healthMetricsFirstBarrier = healthMetricsFirstBarrier;
    this.healthMetricsSecondBarrier = healthMetricsSecondBarrier;
    this.heartRateChart = heartRateChart;
    this.hrZonesDivider = hrZonesDivider;
    this.hrZonesTimeDivider = hrZonesTimeDivider;
    this.hrZonesTimeTitle = hrZonesTimeTitle;
    this.hrZonesTitle = hrZonesTitle;
    this.kCalMeasure = kCalMeasure;
    this.lightZoneView = lightZoneView;
    this.maxBpmMeasure = maxBpmMeasure;
    this.maximumZoneView = maximumZoneView;
    this.minBpmMeasure = minBpmMeasure;
    this.moderateZoneView = moderateZoneView;
    this.veryLightZoneView = veryLightZoneView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The no-parent overload gives the inflater no container from which to build the root's layout
    // params, and never attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the inflater would return the parent instead of the scroll view, so
    // inflation stays unattached and attaching is done below.
    View root = inflater.inflate(R.layout.activity_health_detail_fragment_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthDetailFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported by name.
    int id;
    missingId: {
      // Lookups search the scroll view's descendants, so these views may sit inside its content
      // child rather than directly under the root.
      id = R.id.avgBPMMeasure;
      MeasureView avgBPMMeasure = ViewBindings.findChildViewById(rootView, id);
      if (avgBPMMeasure == null) {
        break missingId;
      }

      id = R.id.guidelineCenterHorizontal;
      Guideline guidelineCenterHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterHorizontal == null) {
        break missingId;
      }

      id = R.id.hardZoneView;
      TimePercentageView hardZoneView = ViewBindings.findChildViewById(rootView, id);
      if (hardZoneView == null) {
        break missingId;
      }

      // The two barriers are checked in sequence; if both are absent, only
      // healthMetricsFirstBarrier is named in the message.
      id = R.id.healthMetricsFirstBarrier;
      Barrier healthMetricsFirstBarrier = ViewBindings.findChildViewById(rootView, id);
      if (healthMetricsFirstBarrier == null) {
        break missingId;
      }

      id = R.id.healthMetricsSecondBarrier;
      Barrier healthMetricsSecondBarrier = ViewBindings.findChildViewById(rootView, id);
      if (healthMetricsSecondBarrier == null) {
        break missingId;
      }

      id = R.id.heartRateChart;
      LineChart heartRateChart = ViewBindings.findChildViewById(rootView, id);
      if (heartRateChart == null) {
        break missingId;
      }

      // Both dividers are looked up as plain View; a missing one is reported just like the typed
      // children.
      id = R.id.hrZonesDivider;
      View hrZonesDivider = ViewBindings.findChildViewById(rootView, id);
      if (hrZonesDivider == null) {
        break missingId;
      }

      id = R.id.hrZonesTimeDivider;
      View hrZonesTimeDivider = ViewBindings.findChildViewById(rootView, id);
      if (hrZonesTimeDivider == null) {
        break missingId;
      }

      id = R.id.hrZonesTimeTitle;
      TextView hrZonesTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (hrZonesTimeTitle == null) {
        break missingId;
      }

      id = R.id.hrZonesTitle;
      TextView hrZonesTitle = ViewBindings.findChildViewById(rootView, id);
      if (hrZonesTitle == null) {
        break missingId;
      }

      // Each step needs all earlier ones to succeed; for example, if kCalMeasure is missing, its
      // ten predecessors were found and the six views after it are never looked up.
      id = R.id.kCalMeasure;
      MeasureView kCalMeasure = ViewBindings.findChildViewById(rootView, id);
      if (kCalMeasure == null) {
        break missingId;
      }

      id = R.id.lightZoneView;
      TimePercentageView lightZoneView = ViewBindings.findChildViewById(rootView, id);
      if (lightZoneView == null) {
        break missingId;
      }

      id = R.id.maxBpmMeasure;
      MeasureView maxBpmMeasure = ViewBindings.findChildViewById(rootView, id);
      if (maxBpmMeasure == null) {
        break missingId;
      }

      id = R.id.maximumZoneView;
      TimePercentageView maximumZoneView = ViewBindings.findChildViewById(rootView, id);
      if (maximumZoneView == null) {
        break missingId;
      }

      id = R.id.minBpmMeasure;
      MeasureView minBpmMeasure = ViewBindings.findChildViewById(rootView, id);
      if (minBpmMeasure == null) {
        break missingId;
      }

      id = R.id.moderateZoneView;
      TimePercentageView moderateZoneView = ViewBindings.findChildViewById(rootView, id);
      if (moderateZoneView == null) {
        break missingId;
      }

      id = R.id.veryLightZoneView;
      TimePercentageView veryLightZoneView = ViewBindings.findChildViewById(rootView, id);
      if (veryLightZoneView == null) {
        break missingId;
      }

      // The root is cast only after all 17 lookups succeed; a root of another class then fails
      // with ClassCastException rather than with the missing-view message.
      return new ActivityHealthDetailFragmentLayoutBinding((NestedScrollView) rootView,
          avgBPMMeasure, guidelineCenterHorizontal, hardZoneView, healthMetricsFirstBarrier,
          healthMetricsSecondBarrier, heartRateChart, hrZonesDivider, hrZonesTimeDivider,
          hrZonesTimeTitle, hrZonesTitle, kCalMeasure, lightZoneView, maxBpmMeasure,
          maximumZoneView, minBpmMeasure, moderateZoneView, veryLightZoneView);
    }
    // id holds the id from the failed step; with only veryLightZoneView missing, the other 16 were
    // found and the message ends with id/veryLightZoneView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
