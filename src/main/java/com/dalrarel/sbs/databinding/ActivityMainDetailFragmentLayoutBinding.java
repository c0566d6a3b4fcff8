/*
 * Binds the views of the activity_main_detail_fragment_layout resource, whose root is a
 * NestedScrollView, to typed final fields for profile, map thumbnail, ride metrics, route and
 * weather values, dividers and ConstraintLayout helpers. The inflate overloads build the tree and
 * pass it to bind. bind looks up each of the 32 child ids in a fixed order and calls the private
 * constructor only when all of them are found; otherwise it throws, naming the first id that is
 * missing. Nothing is reassigned after construction, so every public field refers to a view inside
 * the tree that bind received.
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

import com.dalrarel.common.ui.core.platform.component.RoundedImageView;
import com.dalrarel.common.ui.core.platform.component.metrics.MeasureView;
import com.dalrarel.common.ui.core.platform.component.metrics.TextDataView;
import com.dalrarel.common.ui.core.platform.component.metrics.TimeView;
import com.dalrarel.sbs.R;

public final class ActivityMainDetailFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * A ConstraintLayout Group: changing its visibility changes the visibility of each view it
   * references in the layout XML.
   */
  @NonNull
  public final Group activityDescriptionGroup;

  @NonNull
  public final MeasureView avgSpeedMeasure;

  @NonNull
  public final TimeView bestPaceTimeView;

  @NonNull
  public final View descriptionInfoDivider;

  @NonNull
  public final TextView descriptionLabelTextView;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextDataView difficultyMetricView;

  @NonNull
  public final MeasureView elevationGainMeasure;

  /**
   * Guidelines and barriers are ConstraintLayout positioning helpers that draw nothing, yet bind
   * requires them just like content views, so deleting one from the XML makes bind throw.
   */
  @NonNull
  public final Guideline guidelineVerticalFist;

  @NonNull
  public final Guideline guidelineVerticalSecond;

  /**
   * A barrier takes its position from the largest of its referenced views, so changing the size or
   * visibility of those views moves everything constrained to it.
   */
  @NonNull
  public final Barrier mainMetricsBarrier;

  @NonNull
  public final View mainMetricsDivider;

  @NonNull
  public final Barrier mapThumbnailBarrier;

  @NonNull
  public final ImageView mapThumbnailImageView;

  @NonNull
  public final RoundedImageView profileImageView;

  @NonNull
  public final TextView profileUserName;

  @NonNull
  public final MeasureView rideDistanceMeasure;

  @NonNull
  public final TimeView rideTimeView;

  @NonNull
  public final TextDataView rideVisibilityMetricView;

  @NonNull
  public final View routeInfoDivider;

  @NonNull
  public final Barrier routeInfoFirstBarrier;

  @NonNull
  public final Barrier routeInfoSecondBarrier;

  @NonNull
  public final View secondaryMetricsDivider;

  @NonNull
  public final TextDataView terrainMetricView;

  @NonNull
  public final TextDataView typeMetricView;

  @NonNull
  public final MeasureView weatherAvgTemperatureMeasure;

  @NonNull
  public final MeasureView weatherConditionMeasure;

  @NonNull
  public final MeasureView weatherHumidityMeasure;

  @NonNull
  public final View weatherInfoDivider;

  @NonNull
  public final Barrier weatherInfoFirstBarrier;

  @NonNull
  public final Barrier weatherInfoSecondBarrier;

  @NonNull
  public final MeasureView weatherWindMeasure;

  /**
   * Private and reached only from bind; the parameters follow the alphabetical id order of the
   * fields, so adding a view means editing the field list, this signature, the assignments and the
   * final call in bind together.
   */
  private ActivityMainDetailFragmentLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull Group activityDescriptionGroup, @NonNull MeasureView avgSpeedMeasure,
      @NonNull TimeView bestPaceTimeView, @NonNull View descriptionInfoDivider,
      @NonNull TextView descriptionLabelTextView, @NonNull TextView descriptionTextView,
      @NonNull TextDataView difficultyMetricView, @NonNull MeasureView elevationGainMeasure,
      @NonNull Guideline guidelineVerticalFist, @NonNull Guideline guidelineVerticalSecond,
      @NonNull Barrier mainMetricsBarrier, @NonNull View mainMetricsDivider,
      @NonNull Barrier mapThumbnailBarrier, @NonNull ImageView mapThumbnailImageView,
      @NonNull RoundedImageView profileImageView, @NonNull TextView profileUserName,
      @NonNull MeasureView rideDistanceMeasure, @NonNull TimeView rideTimeView,
      @NonNull TextDataView rideVisibilityMetricView, @NonNull View routeInfoDivider,
      @NonNull Barrier routeInfoFirstBarrier, @NonNull Barrier routeInfoSecondBarrier,
      @NonNull View secondaryMetricsDivider, @NonNull TextDataView terrainMetricView,
      @NonNull TextDataView typeMetricView, @NonNull MeasureView weatherAvgTemperatureMeasure,
      @NonNull MeasureView weatherConditionMeasure, @NonNull MeasureView weatherHumidityMeasure,
      @NonNull View weatherInfoDivider, @NonNull Barrier weatherInfoFirstBarrier,
      @NonNull Barrier weatherInfoSecondBarrier, @NonNull MeasureView weatherWindMeasure) {
    // Plain stores with no validation; the non-null guarantee comes entirely from the checks in
    // bind.
    this.rootView = rootView;
    this.activityDescriptionGroup = activityDescriptionGroup;
    this.avgSpeedMeasure = avgSpeedMeasure;
    this.bestPaceTimeView = bestPaceTimeView;
    this.descriptionInfoDivider = descriptionInfoDivider;
    this.descriptionLabelTextView = descriptionLabelTextView;
    this.descriptionTextView = descriptionTextView;
    this.difficultyMetricView = difficultyMetricView;
    this.elevationGainMeasure = elevationGainMeasure;
    this.guidelineVerticalFist = guidelineVerticalFist;
    this.guidelineVerticalSecond = guidelineVerticalSecond;
    this.mainMetricsBarrier = mainMetricsBarrier;
    this.mainMetricsDivider = mainMetricsDivider;
    this.mapThumbnailBarrier = mapThumbnailBarrier;
    this.mapThumbnailImageView = mapThumbnailImageView;
    this.profileImageView = profileImageView;
    this.profileUserName = profileUserName;
    this.rideDistanceMeasure = rideDistanceMeasure;
    this.rideTimeView = rideTimeView;
    this.rideVisibilityMetricView = rideVisibilityMetricView;
    this.routeInfoDivider = routeInfoDivider;
    this.routeInfoFirstBarrier = routeInfoFirstBarrier;
    this.routeInfoSecondBarrier = routeInfoSecondBarrier;
    this.secondaryMetricsDivider = secondaryMetricsDivider;
    this.terrainMetricView = terrainMetricView;
    this.typeMetricView = typeMetricView;
    this.weatherAvgTemperatureMeasure = weatherAvgTemperatureMeasure;
    this.weatherConditionMeasure = weatherConditionMeasure;
    this.weatherHumidityMeasure = weatherHumidityMeasure;
    this.weatherInfoDivider = weatherInfoDivider;
    this.weatherInfoFirstBarrier = weatherInfoFirstBarrier;
    this.weatherInfoSecondBarrier = weatherInfoSecondBarrier;
    this.weatherWindMeasure = weatherWindMeasure;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the same scroll view object that bind received.
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no layout params until the view is added
   * to a container.
   */
  @NonNull
  public static ActivityMainDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainDetailFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the parent only supplies layout params; the attach
    // happens through addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_detail_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child makes bind throw here, after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMainDetailFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is overwritten before each lookup, so on failure it names the first absent view and later
    // ids are never tried. For example, if only weatherHumidityMeasure is missing, 27 lookups
    // succeed, the 28th returns null, and the message reports that id.
    missingId: {
      id = R.id.activityDescriptionGroup;
      // findChildViewById checks only the descendants of rootView and returns null when nothing
      // matches; the typed local receives a generic result, so a view of another class under this
      // id fails here with ClassCastException rather than being reported as missing.
      Group activityDescriptionGroup = ViewBindings.findChildViewById(rootView, id);
      if (activityDescriptionGroup == null) {
        break missingId;
      }

      id = R.id.avgSpeedMeasure;
      MeasureView avgSpeedMeasure = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeedMeasure == null) {
        break missingId;
      }

      id = R.id.bestPaceTimeView;
      TimeView bestPaceTimeView = ViewBindings.findChildViewById(rootView, id);
      if (bestPaceTimeView == null) {
        break missingId;
      }

      id = R.id.descriptionInfoDivider;
      View descriptionInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInfoDivider == null) {
        break missingId;
      }

      id = R.id.descriptionLabelTextView;
      TextView descriptionLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabelTextView == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.difficultyMetricView;
      TextDataView difficultyMetricView = ViewBindings.findChildViewById(rootView, id);
      if (difficultyMetricView == null) {
        break missingId;
      }

      id = R.id.elevationGainMeasure;
      MeasureView elevationGainMeasure = ViewBindings.findChildViewById(rootView, id);
      if (elevationGainMeasure == null) {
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

      id = R.id.mainMetricsBarrier;
      Barrier mainMetricsBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mainMetricsBarrier == null) {
        break missingId;
      }

      id = R.id.mainMetricsDivider;
      View mainMetricsDivider = ViewBindings.findChildViewById(rootView, id);
      if (mainMetricsDivider == null) {
        break missingId;
      }

      id = R.id.mapThumbnailBarrier;
      Barrier mapThumbnailBarrier = ViewBindings.findChildViewById(rootView, id);
      if (mapThumbnailBarrier == null) {
        break missingId;
      }

      id = R.id.mapThumbnailImageView;
      ImageView mapThumbnailImageView = ViewBindings.findChildViewById(rootView, id);
      if (mapThumbnailImageView == null) {
        break missingId;
      }

      id = R.id.profileImageView;
      // The typed lookup means the XML must declare this exact class, or a subclass of it, under
      // profileImageView.
      RoundedImageView profileImageView = ViewBindings.findChildViewById(rootView, id);
      if (profileImageView == null) {
        break missingId;
      }

      id = R.id.profileUserName;
      TextView profileUserName = ViewBindings.findChildViewById(rootView, id);
      if (profileUserName == null) {
        break missingId;
      }

      id = R.id.rideDistanceMeasure;
      MeasureView rideDistanceMeasure = ViewBindings.findChildViewById(rootView, id);
      if (rideDistanceMeasure == null) {
        break missingId;
      }

      id = R.id.rideTimeView;
      TimeView rideTimeView = ViewBindings.findChildViewById(rootView, id);
      if (rideTimeView == null) {
        break missingId;
      }

      id = R.id.rideVisibilityMetricView;
      TextDataView rideVisibilityMetricView = ViewBindings.findChildViewById(rootView, id);
      if (rideVisibilityMetricView == null) {
        break missingId;
      }

      id = R.id.routeInfoDivider;
      View routeInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (routeInfoDivider == null) {
        break missingId;
      }

      id = R.id.routeInfoFirstBarrier;
      Barrier routeInfoFirstBarrier = ViewBindings.findChildViewById(rootView, id);
      if (routeInfoFirstBarrier == null) {
        break missingId;
      }

      id = R.id.routeInfoSecondBarrier;
      Barrier routeInfoSecondBarrier = ViewBindings.findChildViewById(rootView, id);
      if (routeInfoSecondBarrier == null) {
        break missingId;
      }

      id = R.id.secondaryMetricsDivider;
      View secondaryMetricsDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondaryMetricsDivider == null) {
        break missingId;
      }

      id = R.id.terrainMetricView;
      TextDataView terrainMetricView = ViewBindings.findChildViewById(rootView, id);
      if (terrainMetricView == null) {
        break missingId;
      }

      id = R.id.typeMetricView;
      TextDataView typeMetricView = ViewBindings.findChildViewById(rootView, id);
      if (typeMetricView == null) {
        break missingId;
      }

      id = R.id.weatherAvgTemperatureMeasure;
      MeasureView weatherAvgTemperatureMeasure = ViewBindings.findChildViewById(rootView, id);
      if (weatherAvgTemperatureMeasure == null) {
        break missingId;
      }

      id = R.id.weatherConditionMeasure;
      MeasureView weatherConditionMeasure = ViewBindings.findChildViewById(rootView, id);
      if (weatherConditionMeasure == null) {
        break missingId;
      }

      id = R.id.weatherHumidityMeasure;
      MeasureView weatherHumidityMeasure = ViewBindings.findChildViewById(rootView, id);
      if (weatherHumidityMeasure == null) {
        break missingId;
      }

      id = R.id.weatherInfoDivider;
      View weatherInfoDivider = ViewBindings.findChildViewById(rootView, id);
      if (weatherInfoDivider == null) {
        break missingId;
      }

      id = R.id.weatherInfoFirstBarrier;
      Barrier weatherInfoFirstBarrier = ViewBindings.findChildViewById(rootView, id);
      if (weatherInfoFirstBarrier == null) {
        break missingId;
      }

      id = R.id.weatherInfoSecondBarrier;
      Barrier weatherInfoSecondBarrier = ViewBindings.findChildViewById(rootView, id);
      if (weatherInfoSecondBarrier == null) {
        break missingId;
      }

      id = R.id.weatherWindMeasure;
      MeasureView weatherWindMeasure = ViewBindings.findChildViewById(rootView, id);
      if (weatherWindMeasure == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a NestedScrollView. Arguments
      // are positional, and many share a type, such as the several MeasureView fields, so swapping
      // two of them would still compile but bind each to the other's field.
      return new ActivityMainDetailFragmentLayoutBinding((NestedScrollView) rootView,
          activityDescriptionGroup, avgSpeedMeasure, bestPaceTimeView, descriptionInfoDivider,
          descriptionLabelTextView, descriptionTextView, difficultyMetricView, elevationGainMeasure,
          guidelineVerticalFist, guidelineVerticalSecond, mainMetricsBarrier, mainMetricsDivider,
          mapThumbnailBarrier, mapThumbnailImageView, profileImageView, profileUserName,
          rideDistanceMeasure, rideTimeView, rideVisibilityMetricView, routeInfoDivider,
          routeInfoFirstBarrier, routeInfoSecondBarrier, secondaryMetricsDivider,
          terrainMetricView, typeMetricView, weatherAvgTemperatureMeasure, weatherConditionMeasure,
          weatherHumidityMeasure, weatherInfoDivider, weatherInfoFirstBarrier,
          weatherInfoSecondBarrier, weatherWindMeasure);
    }
    // Converts the numeric id to its package:id/name form so the message names the missing view;
    // this local String can share the block label's name because labels live in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a caller that catches it can tell a missing
    // view from other null errors only by the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
