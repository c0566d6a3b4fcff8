/*
 * Binds the you_activities_fragment layout, a ConstraintLayout root with a RecyclerView and an
 * included layout. bind does not expose the included view directly; it wraps it in its own
 * ActivitiesNoActivitiesLayoutBinding, so callers reach that view's children through
 * noActivitiesFound. Lookups happen in order, and the first missing id ends binding with a
 * NullPointerException.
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

public final class YouActivitiesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is a nested binding, not a view; its root is the view found under
   * R.id.noActivitiesFound.
   */
  @NonNull
  public final ActivitiesNoActivitiesLayoutBinding noActivitiesFound;

  @NonNull
  public final RecyclerView recyclerView;

  private YouActivitiesFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static YouActivitiesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YouActivitiesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.you_activities_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YouActivitiesFragmentBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.noActivitiesFound;
      View noActivitiesFound = ViewBindings.findChildViewById(rootView, id);
      if (noActivitiesFound == null) {
        break missingId;
      }
      // The nested bind runs before recyclerView is looked up. Any exception it throws for the
      // included layout surfaces first, and a missing recyclerView is then never reported.
      ActivitiesNoActivitiesLayoutBinding binding_noActivitiesFound = ActivitiesNoActivitiesLayoutBinding.bind(noActivitiesFound);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both children were found; the root is cast to ConstraintLayout, which throws
      // ClassCastException for any other root type.
      return new YouActivitiesFragmentBinding((ConstraintLayout) rootView,
          binding_noActivitiesFound, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
