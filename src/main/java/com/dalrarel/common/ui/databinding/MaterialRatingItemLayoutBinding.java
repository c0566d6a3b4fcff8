/*
 * Wraps a rating row layout rooted in a ConstraintLayout with a divider, a label and a RatingBar.
 * The inflate overloads reach bind, which looks up the three children in that order and throws
 * naming the first one missing, so a returned binding always has all three.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.dalrarel.common.ui.R;

public final class MaterialRatingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView labelTextView;

  /**
   * A framework RatingBar rather than a Material widget; bind needs a view of this class or a
   * subclass under this id.
   */
  @NonNull
  public final RatingBar ratingBar;

  private MaterialRatingItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull MaterialTextView labelTextView,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.divider = divider;
    this.labelTextView = labelTextView;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialRatingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialRatingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater hands back the row root, not the parent, which bind
    // needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.material_rating_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialRatingItemLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      MaterialTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      // If the root is not a ConstraintLayout, this cast throws ClassCastException after all three
      // lookups pass.
      return new MaterialRatingItemLayoutBinding((ConstraintLayout) rootView, divider, labelTextView,
          ratingBar);
    }
    // id holds the failed lookup, e.g. the ratingBar id when only that view is missing, giving a
    // message ending in id/ratingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
