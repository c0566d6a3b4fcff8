/*
 * Holds typed handles to a status screen built on a ConstraintLayout: a title and a description
 * TextView, a status ImageView and a RecyclerView. A binding comes from inflate, which inflates
 * the layout and passes its root to bind, or from bind called directly on an existing view; bind
 * searches the four children in a fixed order and stops at the first absent one.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class EbikeStatusObserverFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ebikeStatusDescriptionTextView;

  @NonNull
  public final ImageView ebikeStatusImageView;

  @NonNull
  public final TextView ebikeStatusTitleTextView;

  @NonNull
  public final RecyclerView recyclerView;

  private EbikeStatusObserverFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ebikeStatusDescriptionTextView, @NonNull ImageView ebikeStatusImageView,
      @NonNull TextView ebikeStatusTitleTextView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ebikeStatusDescriptionTextView = ebikeStatusDescriptionTextView;
    this.ebikeStatusImageView = ebikeStatusImageView;
    this.ebikeStatusTitleTextView = ebikeStatusTitleTextView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbikeStatusObserverFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbikeStatusObserverFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned View is this layout's root and not parent; parent
    // only shapes the layout params, and the addView afterwards does the attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.ebike_status_observer_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbikeStatusObserverFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Leaving the labeled block by break skips the constructor and falls through to the error
    // path, with id still holding the ID whose lookup returned null.
    missingId: {
      id = R.id.ebikeStatusDescriptionTextView;
      TextView ebikeStatusDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (ebikeStatusDescriptionTextView == null) {
        break missingId;
      }

      id = R.id.ebikeStatusImageView;
      ImageView ebikeStatusImageView = ViewBindings.findChildViewById(rootView, id);
      if (ebikeStatusImageView == null) {
        break missingId;
      }

      id = R.id.ebikeStatusTitleTextView;
      TextView ebikeStatusTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (ebikeStatusTitleTextView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new EbikeStatusObserverFragmentBinding((ConstraintLayout) rootView,
          ebikeStatusDescriptionTextView, ebikeStatusImageView, ebikeStatusTitleTextView,
          recyclerView);
    }
    // getResourceName turns the int ID into its package:type/entry name so the message is
    // readable; a layout lacking recyclerView after the other three resolve reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
