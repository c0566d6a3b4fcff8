/*
 * Wraps the hr_zone_indicator_fragment layout in a holder for one ImageView,
 * hrZoneIndicatorImageView. Both inflate overloads pass the root to bind. bind returns the holder
 * only when that image view is present, and otherwise throws with its resource name.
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

public final class HrZoneIndicatorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hrZoneIndicatorImageView;

  private HrZoneIndicatorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hrZoneIndicatorImageView) {
    this.rootView = rootView;
    this.hrZoneIndicatorImageView = hrZoneIndicatorImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HrZoneIndicatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root's layout_* attributes are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HrZoneIndicatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps the returned view as the layout root.
    View root = inflater.inflate(R.layout.hr_zone_indicator_fragment, parent, false);
    // A true flag needs a non-null parent for addView to succeed.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HrZoneIndicatorFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup means any break here reports hrZoneIndicatorImageView.
    missingId: {
      id = R.id.hrZoneIndicatorImageView;
      ImageView hrZoneIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (hrZoneIndicatorImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or ClassCastException is thrown instead of the
      // missing-view error.
      return new HrZoneIndicatorFragmentBinding((ConstraintLayout) rootView,
          hrZoneIndicatorImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
