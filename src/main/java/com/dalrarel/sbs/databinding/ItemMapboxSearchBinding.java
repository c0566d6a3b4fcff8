/*
 * Wraps the item_mapbox_search layout: a ConstraintLayout root, a nested ConstraintLayout for
 * coordinates, and two AppCompatTextView fields for the coordinates and the title. inflate builds
 * the tree from the layout resource and delegates to bind. bind resolves the children by id and
 * then hands them, with the root, to the private constructor. The first missing child stops
 * binding with a NullPointerException that names it.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class ItemMapboxSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearchCoordinates;

  /**
   * container and rootView are the same view; bind fills both from the root passed to it.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final AppCompatTextView tvSearchCoordinates;

  @NonNull
  public final AppCompatTextView tvSearchTitle;

  private ItemMapboxSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearchCoordinates, @NonNull ConstraintLayout container,
      @NonNull AppCompatTextView tvSearchCoordinates, @NonNull AppCompatTextView tvSearchTitle) {
    this.rootView = rootView;
    this.clSearchCoordinates = clSearchCoordinates;
    this.container = container;
    this.tvSearchCoordinates = tvSearchCoordinates;
    this.tvSearchTitle = tvSearchTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMapboxSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMapboxSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; the addView below attaches when asked, so
    // bind always gets the item root itself.
    View root = inflater.inflate(R.layout.item_mapbox_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMapboxSearchBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its id.
    int id;
    missingId: {
      // Each lookup searches the whole tree under the root, so the text views are found by id
      // whether or not they sit inside clSearchCoordinates.
      id = R.id.clSearchCoordinates;
      ConstraintLayout clSearchCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (clSearchCoordinates == null) {
        break missingId;
      }

      // The cast runs before the text views are checked. A wrong root type throws
      // ClassCastException even when a later text view is also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.tvSearchCoordinates;
      AppCompatTextView tvSearchCoordinates = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCoordinates == null) {
        break missingId;
      }

      id = R.id.tvSearchTitle;
      AppCompatTextView tvSearchTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      return new ItemMapboxSearchBinding((ConstraintLayout) rootView, clSearchCoordinates, container,
          tvSearchCoordinates, tvSearchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
