/*
 * Inflates or wraps the gps_indicator_fragment layout, whose root ConstraintLayout must contain
 * one ImageView found by ID. Both inflate overloads end in bind. bind throws a
 * NullPointerException naming the missing ID rather than return a holder with a null field.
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

public final class GpsIndicatorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView gpsIndicatorImageView;

  private GpsIndicatorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView gpsIndicatorImageView) {
    this.rootView = rootView;
    this.gpsIndicatorImageView = gpsIndicatorImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GpsIndicatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GpsIndicatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root rather than parent, which is
    // what bind expects to cast.
    View root = inflater.inflate(R.layout.gps_indicator_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GpsIndicatorFragmentBinding bind(@NonNull View rootView) {
    int id;
    id = R.id.gpsIndicatorImageView;
    ImageView gpsIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
    // With only one lookup there is no labelled block; the throw sits inline and reports the
    // resource name of gpsIndicatorImageView.
    if (gpsIndicatorImageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
    return new GpsIndicatorFragmentBinding((ConstraintLayout) rootView, gpsIndicatorImageView);
  }
}
