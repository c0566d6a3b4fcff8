/*
 * Gives typed access to the two views of the navigation_simple_map_fragment layout, a map view and
 * an image view. bind looks both up by id and builds the holder only when both exist. Otherwise it
 * throws, naming the first missing id.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;
import com.mapbox.maps.MapView;

public final class NavigationSimpleMapFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView centerAndFreeMapButton;

  @NonNull
  public final MapView mapView;

  /**
   * Private, so every instance passes through bind's lookups.
   */
  private NavigationSimpleMapFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView centerAndFreeMapButton, @NonNull MapView mapView) {
    this.rootView = rootView;
    this.centerAndFreeMapButton = centerAndFreeMapButton;
    this.mapView = mapView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationSimpleMapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationSimpleMapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout params apply to the root even when the root is not attached.
    View root = inflater.inflate(R.layout.navigation_simple_map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationSimpleMapFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The label lets a failed lookup skip the constructor call and fall through to the error, with
    // id still set to the view that failed.
    missingId: {
      id = R.id.centerAndFreeMapButton;
      ImageView centerAndFreeMapButton = ViewBindings.findChildViewById(rootView, id);
      if (centerAndFreeMapButton == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      return new NavigationSimpleMapFragmentBinding((ConstraintLayout) rootView,
          centerAndFreeMapButton, mapView);
    }
    // Turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
