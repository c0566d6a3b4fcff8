/*
 * Collects typed references to the views of the detail_map_activity_layout layout. Its
 * ConstraintLayout root holds a toolbar, a fragment container, an elevation LineChart with
 * altitude and distance text, and a FrameLayout. Both inflate overloads end in bind, which looks
 * up thirteen required child ids in order and throws a NullPointerException naming the first one
 * missing. viewFlipperContainer is not looked up at all: it is the root itself, so that field and
 * getRoot return the same object.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.MaterialToolbar;
import com.dalrarel.sbs.R;

public final class DetailMapActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar appToolbar;

  @NonNull
  public final LineChart elevationChart;

  @NonNull
  public final ConstraintLayout graphContainer;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final Guideline guidelineHorizontalFirst;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final FrameLayout loadingView;

  /**
   * Only the container is bound here. Any fragment shown inside it is added by the caller, not by
   * this class.
   */
  @NonNull
  public final FragmentContainerView mapContainer;

  @NonNull
  public final Guideline topStartGuideline;

  @NonNull
  public final TextView tvAltitudeLabel;

  @NonNull
  public final TextView tvAltitudeValue;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvDistanceValue;

  /**
   * Same instance as rootView, so changes made through this field apply to the whole root layout.
   */
  @NonNull
  public final ConstraintLayout viewFlipperContainer;

  /**
   * Receives the root twice, as rootView and as viewFlipperContainer. The argument order must
   * match the call in bind, because several neighbouring parameters share the TextView and
   * Guideline types.
   */
  private DetailMapActivityLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar appToolbar, @NonNull LineChart elevationChart,
      @NonNull ConstraintLayout graphContainer, @NonNull Guideline guidelineCenterVertical,
      @NonNull Guideline guidelineHorizontalFirst, @NonNull View lineHorizontal,
      @NonNull FrameLayout loadingView, @NonNull FragmentContainerView mapContainer,
      @NonNull Guideline topStartGuideline, @NonNull TextView tvAltitudeLabel,
      @NonNull TextView tvAltitudeValue, @NonNull TextView tvDistanceLabel,
      @NonNull TextView tvDistanceValue, @NonNull ConstraintLayout viewFlipperContainer) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.elevationChart = elevationChart;
    this.graphContainer = graphContainer;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineHorizontalFirst = guidelineHorizontalFirst;
    this.lineHorizontal = lineHorizontal;
    this.loadingView = loadingView;
    this.mapContainer = mapContainer;
    this.topStartGuideline = topStartGuideline;
    this.tvAltitudeLabel = tvAltitudeLabel;
    this.tvAltitudeValue = tvAltitudeValue;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvDistanceValue = tvDistanceValue;
    this.viewFlipperContainer = viewFlipperContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailMapActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailMapActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than the parent. The
    // parent still supplies the root's layout parameters.
    View root = inflater.inflate(R.layout.detail_map_activity_layout, parent, false);
    // Manual attachment replaces the inflater's own. parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailMapActivityLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A successful run returns from inside the block. A failed lookup breaks out with id still set
    // to the missing view, for example R.id.loadingView if only that view is absent.
    missingId: {
      id = R.id.appToolbar;
      MaterialToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.elevationChart;
      LineChart elevationChart = ViewBindings.findChildViewById(rootView, id);
      if (elevationChart == null) {
        break missingId;
      }

      id = R.id.graphContainer;
      ConstraintLayout graphContainer = ViewBindings.findChildViewById(rootView, id);
      if (graphContainer == null) {
        break missingId;
      }

      id = R.id.guidelineCenterVertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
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

      id = R.id.loadingView;
      FrameLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FragmentContainerView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.topStartGuideline;
      Guideline topStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topStartGuideline == null) {
        break missingId;
      }

      id = R.id.tvAltitudeLabel;
      TextView tvAltitudeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitudeLabel == null) {
        break missingId;
      }

      id = R.id.tvAltitudeValue;
      TextView tvAltitudeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitudeValue == null) {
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

      // The root itself fills this field, so it is cast rather than searched for. A root that is
      // not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout viewFlipperContainer = (ConstraintLayout) rootView;

      return new DetailMapActivityLayoutBinding((ConstraintLayout) rootView, appToolbar,
          elevationChart, graphContainer, guidelineCenterVertical, guidelineHorizontalFirst,
          lineHorizontal, loadingView, mapContainer, topStartGuideline, tvAltitudeLabel,
          tvAltitudeValue, tvDistanceLabel, tvDistanceValue, viewFlipperContainer);
    }
    // Converts the failing numeric id into its resource name, so the message identifies the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
