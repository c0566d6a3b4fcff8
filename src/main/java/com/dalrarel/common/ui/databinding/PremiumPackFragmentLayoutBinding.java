/*
 * Binds the premium pack fragment layout: a ConstraintLayout root, exposed again as container,
 * that holds a brand logo ImageView. The inflate overloads inflate this layout without attaching
 * it, add it to the parent only when asked, and return bind's result. bind looks up the logo and
 * throws a NullPointerException naming its id if the logo is absent.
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

public final class PremiumPackFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brandLogoImageView;

  @NonNull
  public final ConstraintLayout container;

  private PremiumPackFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static PremiumPackFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumPackFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.premium_pack_fragment_layout, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumPackFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.brandLogoImageView;
      ImageView brandLogoImageView = ViewBindings.findChildViewById(rootView, id);
      if (brandLogoImageView == null) {
        break missingId;
      }

      // Same object as rootView, so container and getRoot return one view.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new PremiumPackFragmentLayoutBinding((ConstraintLayout) rootView, brandLogoImageView,
          container);
    }
    // Only brandLogoImageView can be missing here, so its resource name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
