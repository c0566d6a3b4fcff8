/*
 * Binds the preference_range_item_layout layout, a ConstraintLayout root with one
 * MaterialSliderItem. The inflate overloads inflate the layout, add it to a parent only on request
 * and then call bind, which finds the slider beneath the root and returns a holder, or throws when
 * it is missing.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;
import com.dalrarel.common.ui.core.platform.component.material.MaterialSliderItem;

public final class PreferenceRangeItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialSliderItem inputPreferenceView;

  private PreferenceRangeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialSliderItem inputPreferenceView) {
    this.rootView = rootView;
    this.inputPreferenceView = inputPreferenceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceRangeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceRangeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, not parent; the explicit addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.preference_range_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceRangeItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its ID.
    int id;
    missingId: {
      // findChildViewById searches the root's descendants and returns null when nothing matches,
      // which drives the break below.
      id = R.id.inputPreferenceView;
      MaterialSliderItem inputPreferenceView = ViewBindings.findChildViewById(rootView, id);
      if (inputPreferenceView == null) {
        break missingId;
      }

      // A non-ConstraintLayout root fails this cast with ClassCastException.
      return new PreferenceRangeItemLayoutBinding((ConstraintLayout) rootView,
          inputPreferenceView);
    }
    // Only reachable via the break; the message names inputPreferenceView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
