/*
 * Gives typed access to the lights_indicator_fragment layout, which has one required child, an
 * ImageView, under a ConstraintLayout root. inflate creates the tree and passes it to bind. bind
 * finds the image or throws before anything is constructed.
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

public final class LightsIndicatorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lightsIndicatorImageView;

  private LightsIndicatorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lightsIndicatorImageView) {
    this.rootView = rootView;
    this.lightsIndicatorImageView = lightsIndicatorImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LightsIndicatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LightsIndicatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then attaches by hand if asked, so bind gets the layout's own
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.lights_indicator_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LightsIndicatorFragmentBinding bind(@NonNull View rootView) {
    // With only one child to find, no labeled block is needed: a single null check throws at once
    // with the id's resource name.
    int id = R.id.lightsIndicatorImageView;
    ImageView lightsIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
    if (lightsIndicatorImageView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is cast only after the image is found. A missing image is therefore reported before
    // a wrong root type could be.
    return new LightsIndicatorFragmentBinding((ConstraintLayout) rootView, lightsIndicatorImageView);
  }
}
