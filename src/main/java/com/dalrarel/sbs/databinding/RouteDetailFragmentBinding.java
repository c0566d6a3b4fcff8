/*
 * Holds typed references to the views of the route_detail_fragment layout: an included toolbar, a
 * date text, an elevation line chart from the MPAndroidChart library and its container, three
 * guidelines, a divider view, distance and elevation-gain label/value pairs, a thumbnail image and
 * a button inside its own ConstraintLayout. Callers get an instance either by inflating the layout
 * through one of the two inflate overloads or by passing an existing tree to bind. bind resolves
 * each of the sixteen ids in a fixed order and throws on the first one that is absent. The private
 * constructor then stores the views, and the object does nothing further.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.dalrarel.common.ui.databinding.AppToolbarLayoutBinding;
import com.dalrarel.sbs.R;

public final class RouteDetailFragmentBinding implements ViewBinding {
  /**
   * The top of the tree; getRoot returns it as a ConstraintLayout, and bind casts the incoming
   * view to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding of the included toolbar layout, not a view; the toolbar's views are reached
   * through it.
   */
  @NonNull
  public final AppToolbarLayoutBinding appToolbar;

  @NonNull
  public final AppCompatTextView dateTv;

  /**
   * Typed as the charting library's LineChart, so the view with this id in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final LineChart elevationChart;

  @NonNull
  public final LinearLayout elevationChartLayout;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineHorizontalFirst;

  /**
   * Declared as a plain View, so it exposes only View methods; any class of view carrying this id
   * satisfies the lookup.
   */
  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final TextView routeTypeTv;

  @NonNull
  public final ImageView thumbnailMapActivity;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvElevationGainLabel;

  @NonNull
  public final TextView tvElevationGainValue;

  @NonNull
  public final MaterialButton useRouteButton;

  /**
   * A second ConstraintLayout inside the root, distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout useRouteCl;

  private RouteDetailFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarLayoutBinding appToolbar, @NonNull AppCompatTextView dateTv,
      @NonNull LineChart elevationChart, @NonNull LinearLayout elevationChartLayout,
      @NonNull Guideline guidelineCenterVertical, @NonNull Guideline guidelineHorizontal,
      @NonNull Guideline guidelineHorizontalFirst, @NonNull View lineHorizontal,
      @NonNull TextView routeTypeTv, @NonNull ImageView thumbnailMapActivity,
      @NonNull TextView tvDistanceLabel, @NonNull TextView tvDistanceValue,
      @NonNull TextView tvElevationGainLabel, @NonNull TextView tvElevationGainValue,
      @NonNull MaterialButton useRouteButton, @NonNull ConstraintLayout useRouteCl) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.dateTv = dateTv;
    this.elevationChart = elevationChart;
    this.elevationChartLayout = elevationChartLayout;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineHorizontalFirst = guidelineHorizontalFirst;
    this.lineHorizontal = lineHorizontal;
    this.routeTypeTv = routeTypeTv;
    this.thumbnailMapActivity = thumbnailMapActivity;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvDistanceValue = tvDistanceValue;
    this.tvElevationGainLabel = tvElevationGainLabel;
    this.tvElevationGainValue = tvElevationGainValue;
    this.useRouteButton = useRouteButton;
    this.useRouteCl = useRouteCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root receives no parent layout parameters and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that the inflater returns the layout's own root for bind; parent
    // serves only to build layout parameters. Attaching is done separately below and then requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.route_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteDetailFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes its id into id before the search, so a break leaves id on the failed view.
    // Because the order is fixed, with dateTv and useRouteCl both missing, only dateTv is
    // reported.
    missingId: {
      id = R.id.appToolbar;
      // The include is located as a plain View and then wrapped by AppToolbarLayoutBinding.bind.
      // Any exception from that call escapes before the remaining views here are checked.
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

      id = R.id.dateTv;
      // The generic result is cast to the declared type on assignment, so a view with this id but
      // of an unrelated class throws ClassCastException here instead of being reported as missing.
      AppCompatTextView dateTv = ViewBindings.findChildViewById(rootView, id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.elevationChart;
      LineChart elevationChart = ViewBindings.findChildViewById(rootView, id);
      if (elevationChart == null) {
        break missingId;
      }

      id = R.id.elevationChartLayout;
      LinearLayout elevationChartLayout = ViewBindings.findChildViewById(rootView, id);
      if (elevationChartLayout == null) {
        break missingId;
      }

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
      // Because the local is a plain View, no class check happens for this id; only its absence
      // can fail.
      View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.routeTypeTv;
      TextView routeTypeTv = ViewBindings.findChildViewById(rootView, id);
      if (routeTypeTv == null) {
        break missingId;
      }

      id = R.id.thumbnailMapActivity;
      ImageView thumbnailMapActivity = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailMapActivity == null) {
        break missingId;
      }

      id = R.id.tvDistanceLabel;
      TextView tvDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvDistanceValue;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tvElevationGainLabel;
      TextView tvElevationGainLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvElevationGainLabel == null) {
        break missingId;
      }

      id = R.id.tvElevationGainValue;
      TextView tvElevationGainValue = ViewBindings.findChildViewById(rootView, id);
      if (tvElevationGainValue == null) {
        break missingId;
      }

      id = R.id.useRouteButton;
      MaterialButton useRouteButton = ViewBindings.findChildViewById(rootView, id);
      if (useRouteButton == null) {
        break missingId;
      }

      id = R.id.useRouteCl;
      ConstraintLayout useRouteCl = ViewBindings.findChildViewById(rootView, id);
      if (useRouteCl == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the cast throws ClassCastException if the
      // root of the tree is not a ConstraintLayout.
      return new RouteDetailFragmentBinding((ConstraintLayout) rootView, binding_appToolbar,
          dateTv, elevationChart, elevationChartLayout, guidelineCenterVertical,
          guidelineHorizontal, guidelineHorizontalFirst, lineHorizontal, routeTypeTv,
          thumbnailMapActivity, tvDistanceLabel, tvDistanceValue, tvElevationGainLabel,
          tvElevationGainValue, useRouteButton, useRouteCl);
    }
    // Resolves the remembered id to a package:id/name string so the exception message identifies
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
