/*
 * Wraps the history screen's inflated layout in typed fields: a ConstraintLayout root holding a
 * RecyclerView and the shared empty-state layout. Both inflate overloads end in bind, which finds
 * each child once and builds the empty-state part through
 * ActivitiesNoActivitiesLayoutBinding.bind, so a binding is returned only when every required
 * view, nested ones included, is present.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class ActivitiesHistoryFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ActivitiesNoActivitiesLayoutBinding noActivitiesFound;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitiesHistoryFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivitiesNoActivitiesLayoutBinding noActivitiesFound,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.noActivitiesFound = noActivitiesFound;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesHistoryFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesHistoryFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activities_history_fragment_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesHistoryFragmentLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported by name.
    int id;
    missingId: {
      id = R.id.noActivitiesFound;
      View noActivitiesFound = ViewBindings.findChildViewById(rootView, id);
      if (noActivitiesFound == null) {
        break missingId;
      }
      // The nested bind checks the empty-state layout's own children and throws with their id
      // itself, so a missing inner view is reported from there rather than by this method.
      ActivitiesNoActivitiesLayoutBinding binding_noActivitiesFound = ActivitiesNoActivitiesLayoutBinding.bind(noActivitiesFound);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivitiesHistoryFragmentLayoutBinding((ConstraintLayout) rootView,
          binding_noActivitiesFound, recyclerView);
    }
    // getResourceName gives the full name, such as package:id/recyclerView when the list is the
    // absent view, and the message carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
