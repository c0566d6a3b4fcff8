/*
 * Gives typed, non-null references to the thirty views of R.layout.navigation_activity_fragment,
 * including a Mapbox MapView and several Mapbox navigation UI views. Either inflate call builds
 * the view tree and passes its root to bind. bind fetches every child by id in the order the
 * fields are declared and stops at the first absent one. Only when all thirty are found is the
 * root cast to ConstraintLayout and everything handed to the private constructor. The binding
 * keeps references and nothing else, so callers read its fields directly.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalrarel.sbs.R;
import com.mapbox.maps.MapView;
import com.mapbox.navigation.ui.maneuver.view.MapboxManeuverView;
import com.mapbox.navigation.ui.maps.camera.view.MapboxRecenterButton;
import com.mapbox.navigation.ui.maps.camera.view.MapboxRouteOverviewButton;
import com.mapbox.navigation.ui.voice.view.MapboxSoundButton;

/**
 * Each instance is fixed once built: every field is final and assigned exactly once in the
 * constructor.
 */
public final class NavigationActivityFragmentBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot(); no public field aliases it, because every public
     * field comes from a child lookup.
     */
    private final ConstraintLayout rootView;

    /**
     * Like every public field below, never null: the private constructor is called only from bind,
     * after each lookup has been null-checked.
     */
    public final MaterialTextView arrivalTime;

    public final Button cancelNavigationButton;

    public final ImageView centerAndFreeMapButton;

    public final Guideline guidelineCenter;

    public final Guideline guidelineCenterVerticalFirst;

    public final Guideline guidelineCenterVerticalSecond;

    public final Guideline guidelineHorizontalFirst;

    public final MaterialTextView hoursLeft;

    public final MaterialTextView kmLeft;

    /**
     * lineHorizontal, lineHorizontal1 and lineHorizontal2 are typed as plain View, so bind accepts
     * any view class under those ids and checks only that they exist.
     */
    public final View lineHorizontal;

    public final View lineHorizontal1;

    public final View lineHorizontal2;

    public final MapboxManeuverView maneuverView;

    /**
     * Only a reference is stored; the binding itself calls no methods on the map.
     */
    public final MapView mapView;

    public final ConstraintLayout preRideDataCl;

    public final CardView preRideDataCv;

    public final MapboxRecenterButton recenter;

    public final MapboxRouteOverviewButton routeOverview;

    public final MapboxSoundButton soundButton;

    public final Button startNavigationButton;

    public final ConstraintLayout startOrCancelButtonsCl;

    public final ImageView stop;

    public final ConstraintLayout stopCl;

    public final CardView tripProgressCard;

    public final TextView tvETALabel;

    public final TextView tvETAValue;

    public final TextView tvRemainingLabel;

    public final TextView tvRemainingValue;

    public final TextView tvTimeToArriveLabel;

    public final TextView tvTimeToArriveValue;

    private NavigationActivityFragmentBinding(ConstraintLayout rootView,
            MaterialTextView arrivalTime, Button cancelNavigationButton,
            ImageView centerAndFreeMapButton, Guideline guidelineCenter,
            Guideline guidelineCenterVerticalFirst, Guideline guidelineCenterVerticalSecond,
            Guideline guidelineHorizontalFirst, MaterialTextView hoursLeft,
            MaterialTextView kmLeft, View lineHorizontal, View lineHorizontal1,
            View lineHorizontal2, MapboxManeuverView maneuverView, MapView mapView,
            ConstraintLayout preRideDataCl, CardView preRideDataCv, MapboxRecenterButton recenter,
            MapboxRouteOverviewButton routeOverview, MapboxSoundButton soundButton,
            Button startNavigationButton, ConstraintLayout startOrCancelButtonsCl, ImageView stop,
            ConstraintLayout stopCl, CardView tripProgressCard, TextView tvETALabel,
            TextView tvETAValue, TextView tvRemainingLabel, TextView tvRemainingValue,
            TextView tvTimeToArriveLabel, TextView tvTimeToArriveValue) {
        this.rootView = rootView;
        this.arrivalTime = arrivalTime;
        this.cancelNavigationButton = cancelNavigationButton;
        this.centerAndFreeMapButton = centerAndFreeMapButton;
        this.guidelineCenter = guidelineCenter;
        this.guidelineCenterVerticalFirst = guidelineCenterVerticalFirst;
        this.guidelineCenterVerticalSecond = guidelineCenterVerticalSecond;
        this.guidelineHorizontalFirst = guidelineHorizontalFirst;
        this.hoursLeft = hoursLeft;
        this.kmLeft = kmLeft;
        this.lineHorizontal = lineHorizontal;
        this.lineHorizontal1 = lineHorizontal1;
        this.lineHorizontal2 = lineHorizontal2;
        this.maneuverView = maneuverView;
        this.mapView = mapView;
        this.preRideDataCl = preRideDataCl;
        this.preRideDataCv = preRideDataCv;
        this.recenter = recenter;
        this.routeOverview = routeOverview;
        this.soundButton = soundButton;
        this.startNavigationButton = startNavigationButton;
        this.startOrCancelButtonsCl = startOrCancelButtonsCl;
        this.stop = stop;
        this.stopCl = stopCl;
        this.tripProgressCard = tripProgressCard;
        this.tvETALabel = tvETALabel;
        this.tvETAValue = tvETAValue;
        this.tvRemainingLabel = tvRemainingLabel;
        this.tvRemainingValue = tvRemainingValue;
        this.tvTimeToArriveLabel = tvTimeToArriveLabel;
        this.tvTimeToArriveValue = tvTimeToArriveValue;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the inflater has none to build LayoutParams from and the root's
     * layout attributes are dropped; the result is not attached anywhere.
     */
    public static NavigationActivityFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static NavigationActivityFragmentBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When a parent is given it still supplies
        // LayoutParams, and the inflater returns the inflated root itself rather than the parent,
        // which bind needs.
        View root = inflater.inflate(R.layout.navigation_activity_fragment, parent, false);
        // When attachToParent is true and parent is null, addView throws NullPointerException
        // before any lookup runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root is added to the parent before bind runs, so if bind throws, the parent is left
        // holding a view tree that has no binding.
        return bind(root);
    }

    /**
     * Needs rootView to contain all thirty ids among its descendants. It fails with
     * NullPointerException naming the first absent id. It fails with ClassCastException if an id
     * matches a view of the wrong class or the root is not a ConstraintLayout.
     */
    public static NavigationActivityFragmentBinding bind(View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // The block can be left only by break, because its final statement returns, so reaching
        // the code after it always means a lookup came back null.
        missingId: {
            // id is overwritten before each lookup and read only after a break, so it always names
            // the lookup that failed. For example, if kmLeft and mapView are both absent, kmLeft
            // is checked first and is the one reported.
            id = R.id.arrivalTime;
            // The result type is inferred from this variable. A view found under arrivalTime that
            // is not a MaterialTextView therefore fails with ClassCastException here rather than
            // yielding null.
            MaterialTextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
            if (arrivalTime == null) {
                break missingId;
            }

            id = R.id.cancelNavigationButton;
            Button cancelNavigationButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelNavigationButton == null) {
                break missingId;
            }

            id = R.id.centerAndFreeMapButton;
            ImageView centerAndFreeMapButton = ViewBindings.findChildViewById(rootView, id);
            if (centerAndFreeMapButton == null) {
                break missingId;
            }

            id = R.id.guidelineCenter;
            Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCenter == null) {
                break missingId;
            }

            id = R.id.guidelineCenterVerticalFirst;
            Guideline guidelineCenterVerticalFirst = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCenterVerticalFirst == null) {
                break missingId;
            }

            id = R.id.guidelineCenterVerticalSecond;
            Guideline guidelineCenterVerticalSecond = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCenterVerticalSecond == null) {
                break missingId;
            }

            id = R.id.guidelineHorizontalFirst;
            Guideline guidelineHorizontalFirst = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHorizontalFirst == null) {
                break missingId;
            }

            id = R.id.hoursLeft;
            MaterialTextView hoursLeft = ViewBindings.findChildViewById(rootView, id);
            if (hoursLeft == null) {
                break missingId;
            }

            id = R.id.kmLeft;
            MaterialTextView kmLeft = ViewBindings.findChildViewById(rootView, id);
            if (kmLeft == null) {
                break missingId;
            }

            id = R.id.lineHorizontal;
            View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (lineHorizontal == null) {
                break missingId;
            }

            id = R.id.lineHorizontal1;
            View lineHorizontal1 = ViewBindings.findChildViewById(rootView, id);
            if (lineHorizontal1 == null) {
                break missingId;
            }

            id = R.id.lineHorizontal2;
            View lineHorizontal2 = ViewBindings.findChildViewById(rootView, id);
            if (lineHorizontal2 == null) {
                break missingId;
            }

            id = R.id.maneuverView;
            // Mapbox views are matched the same way as platform views: only the id and the class
            // matter, and no map or navigation state is consulted.
            MapboxManeuverView maneuverView = ViewBindings.findChildViewById(rootView, id);
            if (maneuverView == null) {
                break missingId;
            }

            id = R.id.mapView;
            MapView mapView = ViewBindings.findChildViewById(rootView, id);
            if (mapView == null) {
                break missingId;
            }

            id = R.id.preRideDataCl;
            ConstraintLayout preRideDataCl = ViewBindings.findChildViewById(rootView, id);
            if (preRideDataCl == null) {
                break missingId;
            }

            id = R.id.preRideDataCv;
            CardView preRideDataCv = ViewBindings.findChildViewById(rootView, id);
            if (preRideDataCv == null) {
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

            id = R.id.soundButton;
            MapboxSoundButton soundButton = ViewBindings.findChildViewById(rootView, id);
            if (soundButton == null) {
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
            // stop and stopCl are separate lookups under separate ids with different classes,
            // ImageView and ConstraintLayout, so each can fail on its own.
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

            // The six tv* TextViews are looked up as label and value pairs for ETA, remaining and
            // time to arrive. Each id is checked on its own, so one absent label stops bind even
            // if its value is present.
            id = R.id.tvETALabel;
            TextView tvETALabel = ViewBindings.findChildViewById(rootView, id);
            if (tvETALabel == null) {
                break missingId;
            }

            id = R.id.tvETAValue;
            TextView tvETAValue = ViewBindings.findChildViewById(rootView, id);
            if (tvETAValue == null) {
                break missingId;
            }

            id = R.id.tvRemainingLabel;
            TextView tvRemainingLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainingLabel == null) {
                break missingId;
            }

            id = R.id.tvRemainingValue;
            TextView tvRemainingValue = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainingValue == null) {
                break missingId;
            }

            id = R.id.tvTimeToArriveLabel;
            TextView tvTimeToArriveLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeToArriveLabel == null) {
                break missingId;
            }

            id = R.id.tvTimeToArriveValue;
            TextView tvTimeToArriveValue = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeToArriveValue == null) {
                break missingId;
            }

            // The root is cast only after all thirty lookups succeed, so a root of another class
            // surfaces as ClassCastException even when every child is present.
            return new NavigationActivityFragmentBinding((ConstraintLayout) rootView, arrivalTime,
                    cancelNavigationButton, centerAndFreeMapButton, guidelineCenter,
                    guidelineCenterVerticalFirst, guidelineCenterVerticalSecond,
                    guidelineHorizontalFirst, hoursLeft, kmLeft, lineHorizontal, lineHorizontal1,
                    lineHorizontal2, maneuverView, mapView, preRideDataCl, preRideDataCv, recenter,
                    routeOverview, soundButton, startNavigationButton, startOrCancelButtonsCl, stop,
                    stopCl, tripProgressCard, tvETALabel, tvETAValue, tvRemainingLabel,
                    tvRemainingValue, tvTimeToArriveLabel, tvTimeToArriveValue);
        }
        // getResourceName turns the integer id into its package:type/entry form, giving a readable
        // message; this runs only on the failure path.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is unchecked, so callers of bind and of both inflate overloads
        // receive it without declaring it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
