/*
 * Holds typed references to the views of the detail_activity_ebike_fragment layout, whose root is
 * a NestedScrollView, so callers can reach its charts, text fields and metric views without doing
 * their own id lookups. Either inflate overload builds the layout and hands its root to bind, or a
 * caller passes an already inflated root straight to bind. bind resolves every child id in turn
 * and calls the private constructor only after all of them succeed, so an instance exists only
 * when every listed view was found. Otherwise it throws a NullPointerException naming the first
 * absent id.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.dalrarel.common.ui.core.platform.component.metrics.AssistTimeBarView;
import com.dalrarel.common.ui.core.platform.component.metrics.MeasureView;
import com.dalrarel.common.ui.core.platform.component.metrics.TimePercentageView;
import com.dalrarel.sbs.R;

public final class DetailActivityEbikeFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot rather than as a public field. bind casts
   * the view it receives to NestedScrollView only after all child lookups succeed, so a root of
   * any other type ends in a ClassCastException at that point.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * LineChart from the charting library, bound to its own id. Its data and styling are left
   * entirely to whoever holds the binding.
   */
  @NonNull
  public final LineChart assistChart;

  /**
   * Barrier is a ConstraintLayout helper that places itself at the edge of the views it
   * references; it takes part in layout but draws nothing, yet bind still requires it to be
   * present.
   */
  @NonNull
  public final Barrier assistChartBarrier;

  @NonNull
  public final AssistTimeBarView assistTimeBarView;

  @NonNull
  public final MeasureView avgConsumed;

  @NonNull
  public final Barrier batteriesConsumedBarrier;

  @NonNull
  public final ImageView bikeImg;

  @NonNull
  public final TextView brandName;

  @NonNull
  public final MeasureView consumedCapacityBatteryPrimary;

  /**
   * Typed as plain View, so only the generic View members are available on it without a cast.
   */
  @NonNull
  public final View consumedCapacityBatteryPrimaryDivider;

  @NonNull
  public final MeasureView consumedCapacityBatterySecondary;

  @NonNull
  public final View consumedCapacityBatterySecondaryDivider;

  @NonNull
  public final View consumedDivider;

  /**
   * Second LineChart, separate from assistChart; each has its own id, so one can be present while
   * the other is missing, and bind then fails on the missing one.
   */
  @NonNull
  public final LineChart dischargeChart;

  @NonNull
  public final Barrier dischargeChartBarrier;

  /**
   * ConstraintLayout Group: changing its visibility applies the same visibility to each view it
   * references, so callers can show or hide that whole set through this one field.
   */
  @NonNull
  public final Group groupEbikeModel;

  /**
   * Field name mirrors the layout id guidelineVerticalFist exactly as written; the lookup in bind
   * uses R.id.guidelineVerticalFist, so the spelling must match the layout's id.
   */
  @NonNull
  public final Guideline guidelineVerticalFist;

  @NonNull
  public final Guideline guidelineVerticalSecond;

  /**
   * First of five TimePercentageView fields, level0View through level4View, each bound to its own
   * id, so code that handles the levels by index has to map 0 to 4 onto these separate fields
   * itself.
   */
  @NonNull
  public final TimePercentageView level0View;

  @NonNull
  public final TimePercentageView level1View;

  @NonNull
  public final TimePercentageView level2View;

  @NonNull
  public final TimePercentageView level3View;

  @NonNull
  public final TimePercentageView level4View;

  @NonNull
  public final Barrier levelsBarrier;

  @NonNull
  public final View levelsDivider;

  @NonNull
  public final MeasureView maxMotorPower;

  @NonNull
  public final TextView modelName;

  @NonNull
  public final TextView modelYear;

  @NonNull
  public final MeasureView timeAssist;

  @NonNull
  public final Barrier timeAssistBarrier;

  @NonNull
  public final MeasureView timeNoAssist;

  @NonNull
  public final TextView titleBikeImg;

  @NonNull
  public final MeasureView totalConsumed;

  @NonNull
  public final Barrier totalsConsumedBarrier;

  @NonNull
  public final TextView tvTitleAssistChart;

  @NonNull
  public final TextView tvTitleDischargeChart;

  /**
   * Private, so bind is the only way to create an instance; it only stores its arguments and does
   * no checking of its own.
   */
  private DetailActivityEbikeFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull LineChart assistChart, @NonNull Barrier assistChartBarrier,
      @NonNull AssistTimeBarView assistTimeBarView, @NonNull MeasureView avgConsumed,
      @NonNull Barrier batteriesConsumedBarrier, @NonNull ImageView bikeImg,
      @NonNull TextView brandName, @NonNull MeasureView consumedCapacityBatteryPrimary,
      @NonNull View consumedCapacityBatteryPrimaryDivider,
      @NonNull MeasureView consumedCapacityBatterySecondary,
      @NonNull View consumedCapacityBatterySecondaryDivider, @NonNull View consumedDivider,
      @NonNull LineChart dischargeChart, @NonNull Barrier dischargeChartBarrier,
      @NonNull Group groupEbikeModel, @NonNull Guideline guidelineVerticalFist,
      @NonNull Guideline guidelineVerticalSecond, @NonNull TimePercentageView level0View,
      @NonNull TimePercentageView level1View, @NonNull TimePercentageView level2View,
      @NonNull TimePercentageView level3View, @NonNull TimePercentageView level4View,
      @NonNull Barrier levelsBarrier, @NonNull View levelsDivider,
      @NonNull MeasureView maxMotorPower, @NonNull TextView modelName, @NonNull TextView modelYear,
      @NonNull MeasureView timeAssist, @NonNull Barrier timeAssistBarrier,
      @NonNull MeasureView timeNoAssist, @NonNull TextView titleBikeImg,
      @NonNull MeasureView totalConsumed, @NonNull Barrier totalsConsumedBarrier,
      @NonNull TextView tvTitleAssistChart, @NonNull TextView tvTitleDischargeChart) {
    this.rootView = rootView;
    this.assistChart = assistChart;
    this.assistChartBarrier = assistChartBarrier;
    this.assistTimeBarView = assistTimeBarView;
    this.avgConsumed = avgConsumed;
    this.batteriesConsumedBarrier = batteriesConsumedBarrier;
    this.bikeImg = bikeImg;
    this.brandName = brandName;
    this.consumedCapacityBatteryPrimary = consumedCapacityBatteryPrimary;
    this.consumedCapacityBatteryPrimaryDivider = consumedCapacityBatteryPrimaryDivider;
    this.consumedCapacityBatterySecondary = consumedCapacityBatterySecondary;
    this.consumedCapacityBatterySecondaryDivider = consumedCapacityBatterySecondaryDivider;
    this.consumedDivider = consumedDivider;
    this.dischargeChart = dischargeChart;
    this.dischargeChartBarrier = dischargeChartBarrier;
    this.groupEbikeModel = groupEbikeModel;
    this.guidelineVerticalFist = guidelineVerticalFist;
    this.guidelineVerticalSecond = guidelineVerticalSecond;
    this.level0View = level0View;
    this.level1View = level1View;
    this.level2View = level2View;
    this.level3View = level3View;
    this.level4View = level4View;
    this.levelsBarrier = levelsBarrier;
    this.levelsDivider = levelsDivider;
    this.maxMotorPower = maxMotorPower;
    this.modelName = modelName;
    this.modelYear = modelYear;
    this.timeAssist = timeAssist;
    this.timeAssistBarrier = timeAssistBarrier;
    this.timeNoAssist = timeNoAssist;
    this.titleBikeImg = titleBikeImg;
    this.totalConsumed = totalConsumed;
    this.totalsConsumedBarrier = totalsConsumedBarrier;
    this.tvTitleAssistChart = tvTitleAssistChart;
    this.tvTitleDischargeChart = tvTitleDischargeChart;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same NestedScrollView on every call, namely the view that inflate produced or
    // the caller passed to bind.
    return rootView;
  }

  @NonNull
  public static DetailActivityEbikeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no LayoutParams from a container and is not
    // attached; the caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailActivityEbikeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the root
    // from parent, while returning the layout's own root instead of parent, which is what bind
    // needs as its argument.
    View root = inflater.inflate(R.layout.detail_activity_ebike_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the view for every field below rootView in the fixed order shown. The order matters
   * only for the error: when several views are missing, the exception names the first one reached.
   */
  @NonNull
  public static DetailActivityEbikeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the labeled block on the first missing view.
    int id;
    // Every failed lookup leaves through this one exit while id still holds the value that failed;
    // the code after the block runs only on that path, because the success path returns from
    // inside it.
    missingId: {
      id = R.id.assistChart;
      // findChildViewById searches below rootView and returns null when no view carries the id.
      // The assignment casts its generic result to the declared type, so a view of another class
      // under that id fails here with a ClassCastException rather than giving null.
      LineChart assistChart = ViewBindings.findChildViewById(rootView, id);
      if (assistChart == null) {
        break missingId;
      }

      id = R.id.assistChartBarrier;
      Barrier assistChartBarrier = ViewBindings.findChildViewById(rootView, id);
      if (assistChartBarrier == null) {
        break missingId;
      }

      id = R.id.assistTimeBarView;
      AssistTimeBarView assistTimeBarView = ViewBindings.findChildViewById(rootView, id);
      if (assistTimeBarView == null) {
        break missingId;
      }

      id = R.id.avgConsumed;
      MeasureView avgConsumed = ViewBindings.findChildViewById(rootView, id);
      if (avgConsumed == null) {
        break missingId;
      }

      id = R.id.batteriesConsumedBarrier;
      Barrier batteriesConsumedBarrier = ViewBindings.findChildViewById(rootView, id);
      if (batteriesConsumedBarrier == null) {
        break missingId;
      }

      id = R.id.bikeImg;
      ImageView bikeImg = ViewBindings.findChildViewById(rootView, id);
      if (bikeImg == null) {
        break missingId;
      }

      id = R.id.brandName;
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      id = R.id.consumedCapacityBatteryPrimary;
      MeasureView consumedCapacityBatteryPrimary = ViewBindings.findChildViewById(rootView, id);
      if (consumedCapacityBatteryPrimary == null) {
        break missingId;
      }

      id = R.id.consumedCapacityBatteryPrimaryDivider;
      View consumedCapacityBatteryPrimaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (consumedCapacityBatteryPrimaryDivider == null) {
        break missingId;
      }

      id = R.id.consumedCapacityBatterySecondary;
      MeasureView consumedCapacityBatterySecondary = ViewBindings.findChildViewById(rootView, id);
      if (consumedCapacityBatterySecondary == null) {
        break missingId;
      }

      id = R.id.consumedCapacityBatterySecondaryDivider;
      View consumedCapacityBatterySecondaryDivider = ViewBindings.findChildViewById(rootView, id);
      if (consumedCapacityBatterySecondaryDivider == null) {
        break missingId;
      }

      id = R.id.consumedDivider;
      View consumedDivider = ViewBindings.findChildViewById(rootView, id);
      if (consumedDivider == null) {
        break missingId;
      }

      id = R.id.dischargeChart;
      LineChart dischargeChart = ViewBindings.findChildViewById(rootView, id);
      if (dischargeChart == null) {
        break missingId;
      }

      id = R.id.dischargeChartBarrier;
      Barrier dischargeChartBarrier = ViewBindings.findChildViewById(rootView, id);
      if (dischargeChartBarrier == null) {
        break missingId;
      }

      id = R.id.groupEbikeModel;
      Group groupEbikeModel = ViewBindings.findChildViewById(rootView, id);
      if (groupEbikeModel == null) {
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

      id = R.id.level0View;
      TimePercentageView level0View = ViewBindings.findChildViewById(rootView, id);
      if (level0View == null) {
        break missingId;
      }

      id = R.id.level1View;
      TimePercentageView level1View = ViewBindings.findChildViewById(rootView, id);
      if (level1View == null) {
        break missingId;
      }

      id = R.id.level2View;
      TimePercentageView level2View = ViewBindings.findChildViewById(rootView, id);
      if (level2View == null) {
        break missingId;
      }

      id = R.id.level3View;
      TimePercentageView level3View = ViewBindings.findChildViewById(rootView, id);
      if (level3View == null) {
        break missingId;
      }

      id = R.id.level4View;
      TimePercentageView level4View = ViewBindings.findChildViewById(rootView, id);
      if (level4View == null) {
        break missingId;
      }

      id = R.id.levelsBarrier;
      Barrier levelsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (levelsBarrier == null) {
        break missingId;
      }

      id = R.id.levelsDivider;
      View levelsDivider = ViewBindings.findChildViewById(rootView, id);
      if (levelsDivider == null) {
        break missingId;
      }

      id = R.id.maxMotorPower;
      MeasureView maxMotorPower = ViewBindings.findChildViewById(rootView, id);
      if (maxMotorPower == null) {
        break missingId;
      }

      id = R.id.modelName;
      TextView modelName = ViewBindings.findChildViewById(rootView, id);
      if (modelName == null) {
        break missingId;
      }

      id = R.id.modelYear;
      TextView modelYear = ViewBindings.findChildViewById(rootView, id);
      if (modelYear == null) {
        break missingId;
      }

      id = R.id.timeAssist;
      MeasureView timeAssist = ViewBindings.findChildViewById(rootView, id);
      if (timeAssist == null) {
        break missingId;
      }

      id = R.id.timeAssistBarrier;
      Barrier timeAssistBarrier = ViewBindings.findChildViewById(rootView, id);
      if (timeAssistBarrier == null) {
        break missingId;
      }

      id = R.id.timeNoAssist;
      MeasureView timeNoAssist = ViewBindings.findChildViewById(rootView, id);
      if (timeNoAssist == null) {
        break missingId;
      }

      id = R.id.titleBikeImg;
      TextView titleBikeImg = ViewBindings.findChildViewById(rootView, id);
      if (titleBikeImg == null) {
        break missingId;
      }

      id = R.id.totalConsumed;
      MeasureView totalConsumed = ViewBindings.findChildViewById(rootView, id);
      if (totalConsumed == null) {
        break missingId;
      }

      id = R.id.totalsConsumedBarrier;
      Barrier totalsConsumedBarrier = ViewBindings.findChildViewById(rootView, id);
      if (totalsConsumedBarrier == null) {
        break missingId;
      }

      id = R.id.tvTitleAssistChart;
      TextView tvTitleAssistChart = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAssistChart == null) {
        break missingId;
      }

      id = R.id.tvTitleDischargeChart;
      TextView tvTitleDischargeChart = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDischargeChart == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The arguments follow the constructor's
      // parameter order, so a new field needs its lookup above and its argument here in the
      // matching position.
      return new DetailActivityEbikeFragmentBinding((NestedScrollView) rootView, assistChart,
          assistChartBarrier, assistTimeBarView, avgConsumed, batteriesConsumedBarrier, bikeImg,
          brandName, consumedCapacityBatteryPrimary, consumedCapacityBatteryPrimaryDivider,
          consumedCapacityBatterySecondary, consumedCapacityBatterySecondaryDivider, consumedDivider,
          dischargeChart, dischargeChartBarrier, groupEbikeModel, guidelineVerticalFist,
          guidelineVerticalSecond, level0View, level1View, level2View, level3View, level4View,
          levelsBarrier, levelsDivider, maxMotorPower, modelName, modelYear, timeAssist,
          timeAssistBarrier, timeNoAssist, titleBikeImg, totalConsumed, totalsConsumedBarrier,
          tvTitleAssistChart, tvTitleDischargeChart);
    }
    // id still holds the lookup that failed, and getResourceName turns it into package:type/entry
    // form so the message names the view; for example, a missing bikeImg gives a name ending in
    // id/bikeImg.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and of both inflate overloads
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
