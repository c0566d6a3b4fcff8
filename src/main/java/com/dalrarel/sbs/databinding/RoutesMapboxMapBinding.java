/*
 * Wraps the view tree inflated from R.layout.routes_mapbox_map and holds typed references to
 * nineteen of its child views, among them the map, the recenter and route overview buttons, the
 * start and cancel buttons and the distance and speed text views. Both inflate overloads end in
 * bind. bind looks each ID up under the root in a fixed order, and it either returns a fully
 * populated instance or throws on the first ID it cannot find. The constructor is private, so
 * every instance comes from bind and no field of an existing instance is null. bind casts the
 * root, so the root must be a ConstraintLayout.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.navigation.ui.maps.camera.view.MapboxRecenterButton;
import com.mapbox.navigation.ui.maps.camera.view.MapboxRouteOverviewButton;

public final class RoutesMapboxMapBinding implements ViewBinding {

  /**
   * Kept private and exposed only through getRoot; typed as ConstraintLayout because bind casts
   * the passed root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelNavigationButton;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView centerAndFreeMapButton;

  @NonNull
  public final CardView errorCv;

  /**
   * A Guideline only positions other views and draws nothing, yet bind still requires it, so
   * removing either guideline from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final View lineHorizontal;

  /**
   * The view with this ID in the layout must be a Mapbox MapView, or the assignment in bind fails
   * with a ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final MapboxRecenterButton recenter;

  @NonNull
  public final MapboxRouteOverviewButton routeOverview;

  @NonNull
  public final Button startNavigationButton;

  @NonNull
  public final ConstraintLayout startOrCancelButtonsCl;

  @NonNull
  public final ImageView stop;

  @NonNull
  public final ConstraintLayout stopCl;

  @NonNull
  public final CardView tripProgressCard;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvSpeedLabel;

  @NonNull
  public final TextView tvSpeedValue;

  /**
   * Only bind calls this, after it has checked that every argument is non-null; the constructor
   * itself just stores them.
   */
  private RoutesMapboxMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelNavigationButton, @NonNull CardView cardView,
      @NonNull ImageView centerAndFreeMapButton, @NonNull CardView errorCv,
      @NonNull Guideline guidelineCenter, @NonNull Guideline guidelineCenterVertical,
      @NonNull View lineHorizontal, @NonNull MapView mapView,
      @NonNull MapboxRecenterButton recenter, @NonNull MapboxRouteOverviewButton routeOverview,
      @NonNull Button startNavigationButton, @NonNull ConstraintLayout startOrCancelButtonsCl,
      @NonNull ImageView stop, @NonNull ConstraintLayout stopCl,
      @NonNull CardView tripProgressCard, @NonNull TextView tvDistanceLabel,
      @NonNull TextView tvDistanceValue, @NonNull TextView tvSpeedLabel,
      @NonNull TextView tvSpeedValue) {
    this.rootView = rootView;
    this.cancelNavigationButton = cancelNavigationButton;
    this.cardView = cardView;
    this.centerAndFreeMapButton = centerAndFreeMapButton;
    this.errorCv = errorCv;
    this.guidelineCenter = guidelineCenter;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.lineHorizontal = lineHorizontal;
    this.mapView = mapView;
    this.recenter = recenter;
    this.routeOverview = routeOverview;
    this.startNavigationButton = startNavigationButton;
    this.startOrCancelButtonsCl = startOrCancelButtonsCl;
    this.stop = stop;
    this.stopCl = stopCl;
    this.tripProgressCard = tripProgressCard;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvDistanceValue = tvDistanceValue;
    this.tvSpeedLabel = tvSpeedLabel;
    this.tvSpeedValue = tvSpeedValue;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, which is the view a host attaches
   * or returns as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument inflate with a null parent and attachToParent false, so the
   * new root gets no LayoutParams from a parent and is not attached anywhere.
   */
  @NonNull
  public static RoutesMapboxMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static RoutesMapboxMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams that fit parent while still
    // returning the layout's own top view, which bind needs to cast.
    View root = inflater.inflate(R.layout.routes_mapbox_map, parent, false);
    // Attaching by hand after inflation keeps root pointing at the inflated view; the inflater's
    // own attach flag would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, such as one a fragment inflated itself. Throws
   * NullPointerException when an ID is absent and ClassCastException when rootView is not a
   * ConstraintLayout.
   */
  @NonNull
  public static RoutesMapboxMapBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names only the
      // first: with both cardView and mapView missing, id holds R.id.cardView.
      id = R.id.cancelNavigationButton;
      Button cancelNavigationButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelNavigationButton == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.centerAndFreeMapButton;
      ImageView centerAndFreeMapButton = ViewBindings.findChildViewById(rootView, id);
      if (centerAndFreeMapButton == null) {
        break missingId;
      }

      id = R.id.errorCv;
      CardView errorCv = ViewBindings.findChildViewById(rootView, id);
      if (errorCv == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guidelineCenterVertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.lineHorizontal;
      View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.recenter;
      MapboxRecenterButton recenter = ViewBindings.findChildViewById(rootView, id);
      if (recenter == null) {
        break missingId;
      }

      id = R.id.routeOverview;
      MapboxRouteOverviewButton routeOverview = ViewBindings.findChildViewById(rootView, id);
      if (routeOverview == null) {
        break missingId;
      }

      id = R.id.startNavigationButton;
      Button startNavigationButton = ViewBindings.findChildViewById(rootView, id);
      if (startNavigationButton == null) {
        break missingId;
      }

      id = R.id.startOrCancelButtonsCl;
      ConstraintLayout startOrCancelButtonsCl = ViewBindings.findChildViewById(rootView, id);
      if (startOrCancelButtonsCl == null) {
        break missingId;
      }

      id = R.id.stop;
      ImageView stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      id = R.id.stopCl;
      ConstraintLayout stopCl = ViewBindings.findChildViewById(rootView, id);
      if (stopCl == null) {
        break missingId;
      }

      id = R.id.tripProgressCard;
      CardView tripProgressCard = ViewBindings.findChildViewById(rootView, id);
      if (tripProgressCard == null) {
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

      id = R.id.tvSpeedLabel;
      TextView tvSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tvSpeedValue;
      TextView tvSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedValue == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; a root that is not a ConstraintLayout
      // fails at this cast.
      return new RoutesMapboxMapBinding((ConstraintLayout) rootView, cancelNavigationButton,
          cardView, centerAndFreeMapButton, errorCv, guidelineCenter, guidelineCenterVertical,
          lineHorizontal, mapView, recenter, routeOverview, startNavigationButton,
          startOrCancelButtonsCl, stop, stopCl, tripProgressCard, tvDistanceLabel, tvDistanceValue,
          tvSpeedLabel, tvSpeedValue);
    }
    // Turns the int ID into a resource name of the form package:id/entry, so a missing mapView
    // yields a message ending in ":id/mapView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
