/*
 * Binds the user_activities_list_header_item layout, a ConstraintLayout with two text views, to an
 * object exposing them as final fields. inflate builds the view tree and hands it to bind. bind
 * finds each text view by id under the root and throws a NullPointerException naming the first one
 * missing.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class UserActivitiesListHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupCountTextView;

  @NonNull
  public final TextView groupTitleTextView;

  private UserActivitiesListHeaderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupCountTextView, @NonNull TextView groupTitleTextView) {
    this.rootView = rootView;
    this.groupCountTextView = groupCountTextView;
    this.groupTitleTextView = groupTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivitiesListHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivitiesListHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; it only uses parent for layout params, and the
    // addView below does the attaching, so a null parent must come with attachToParent false.
    View root = inflater.inflate(R.layout.user_activities_list_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivitiesListHeaderItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view is named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, so if both text views are absent only groupCountTextView is
      // reported.
      id = R.id.groupCountTextView;
      TextView groupCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupCountTextView == null) {
        break missingId;
      }

      id = R.id.groupTitleTextView;
      TextView groupTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root throws
      // ClassCastException here, after both lookups have succeeded.
      return new UserActivitiesListHeaderItemBinding((ConstraintLayout) rootView,
          groupCountTextView, groupTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
