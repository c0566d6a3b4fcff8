/*
 * Holds typed references to the views of the route_item_layout layout, whose root is a CardView: a
 * title, a date, two MeasureView values each with a title, three guidelines and a thumbnail image.
 * Callers either inflate the layout through one of the two inflate overloads or pass an existing
 * card view to bind. bind checks the ten ids in a fixed order and constructs the object only when
 * every view is present; otherwise it throws a NullPointerException naming the first missing id.
 * The private constructor keeps bind as the only way to create an instance.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.core.platform.component.metrics.MeasureView;
import com.dalrarel.sbs.R;

public final class RouteItemLayoutBinding implements ViewBinding {
  /**
   * The card at the top of the layout; getRoot returns it typed as CardView, and bind casts the
   * incoming view to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView dateActivity;

  /**
   * A MeasureView from the shared UI module; this class only stores the reference and calls
   * nothing on it.
   */
  @NonNull
  public final MeasureView distanceRoute;

  @NonNull
  public final TextView distanceRouteTitle;

  @NonNull
  public final MeasureView elevationGainRoute;

  @NonNull
  public final TextView elevationGainRouteTitle;

  /**
   * Guidelines are layout helpers; they are required here like any other view, so removing one
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineInfo;

  @NonNull
  public final Guideline guidelineMap;

  @NonNull
  public final Guideline guidelineMedium;

  @NonNull
  public final ImageView thumbnailMapActivity;

  @NonNull
  public final TextView titleActivity;

  private RouteItemLayoutBinding(@NonNull CardView rootView, @NonNull TextView dateActivity,
      @NonNull MeasureView distanceRoute, @NonNull TextView distanceRouteTitle,
      @NonNull MeasureView elevationGainRoute, @NonNull TextView elevationGainRouteTitle,
      @NonNull Guideline guidelineInfo, @NonNull Guideline guidelineMap,
      @NonNull Guideline guidelineMedium, @NonNull ImageView thumbnailMapActivity,
      @NonNull TextView titleActivity) {
    this.rootView = rootView;
    this.dateActivity = dateActivity;
    this.distanceRoute = distanceRoute;
    this.distanceRouteTitle = distanceRouteTitle;
    this.elevationGainRoute = elevationGainRoute;
    this.elevationGainRouteTitle = elevationGainRouteTitle;
    this.guidelineInfo = guidelineInfo;
    this.guidelineMap = guidelineMap;
    this.guidelineMedium = guidelineMedium;
    this.thumbnailMapActivity = thumbnailMapActivity;
    this.titleActivity = titleActivity;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RouteItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card gets no parent layout parameters and is left detached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RouteItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the card itself rather than the
    // parent, which bind needs. parent still supplies layout parameters, and attaching happens
    // below only on request, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.route_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RouteItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before each search, so a break carries the failing view's id out of the block.
    // With several views missing, the one earliest in this order is reported; for example,
    // dateActivity comes before titleActivity.
    missingId: {
      id = R.id.dateActivity;
      TextView dateActivity = ViewBindings.findChildViewById(rootView, id);
      if (dateActivity == null) {
        break missingId;
      }

      id = R.id.distanceRoute;
      // The result is cast to MeasureView on assignment, so a view with this id but of another
      // class throws ClassCastException here rather than being reported as missing.
      MeasureView distanceRoute = ViewBindings.findChildViewById(rootView, id);
      if (distanceRoute == null) {
        break missingId;
      }

      id = R.id.distanceRouteTitle;
      TextView distanceRouteTitle = ViewBindings.findChildViewById(rootView, id);
      if (distanceRouteTitle == null) {
        break missingId;
      }

      id = R.id.elevationGainRoute;
      MeasureView elevationGainRoute = ViewBindings.findChildViewById(rootView, id);
      if (elevationGainRoute == null) {
        break missingId;
      }

      id = R.id.elevationGainRouteTitle;
      TextView elevationGainRouteTitle = ViewBindings.findChildViewById(rootView, id);
      if (elevationGainRouteTitle == null) {
        break missingId;
      }

      id = R.id.guidelineInfo;
      Guideline guidelineInfo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInfo == null) {
        break missingId;
      }

      id = R.id.guidelineMap;
      Guideline guidelineMap = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMap == null) {
        break missingId;
      }

      id = R.id.guidelineMedium;
      Guideline guidelineMedium = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMedium == null) {
        break missingId;
      }

      id = R.id.thumbnailMapActivity;
      ImageView thumbnailMapActivity = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailMapActivity == null) {
        break missingId;
      }

      id = R.id.titleActivity;
      TextView titleActivity = ViewBindings.findChildViewById(rootView, id);
      if (titleActivity == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the given
      // root is not a CardView.
      return new RouteItemLayoutBinding((CardView) rootView, dateActivity, distanceRoute,
          distanceRouteTitle, elevationGainRoute, elevationGainRouteTitle, guidelineInfo,
          guidelineMap, guidelineMedium, thumbnailMapActivity, titleActivity);
    }
    // Maps the saved numeric id to its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
