/*
 * Binds the bike premium pack fragment layout, exposing its brand logo ImageView and its
 * ConstraintLayout root under the name container. Callers get an instance from inflate, which
 * inflates the layout unattached and optionally adds it to the parent, or from bind on an existing
 * root. In both cases bind checks that the logo exists before constructing, so the fields are
 * never null.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class PremiumPackBikeFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandLogoImageView;

  /**
   * The layout root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  private PremiumPackBikeFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brandLogoImageView, @NonNull ConstraintLayout container) {
    this.rootView = rootView;
    this.brandLogoImageView = brandLogoImageView;
    this.container = container;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumPackBikeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumPackBikeFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root, which bind needs; the parent only provides
    // layout params.
    View root = inflater.inflate(R.layout.premium_pack_bike_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumPackBikeFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.brandLogoImageView;
      ImageView brandLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (brandLogoImageView == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so it can never trigger the missing-view error.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new PremiumPackBikeFragmentLayoutBinding((ConstraintLayout) rootView,
          brandLogoImageView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
