/*
 * Binds the user_route_list_item layout, a ConstraintLayout root holding a separator view and a
 * RouteItem, to final fields. inflate feeds the new tree to bind. bind looks up both children by
 * id and throws a NullPointerException naming the first missing one.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;
import com.dalrarel.sbs.ui.features.main.routes.adapter.RouteItem;

public final class UserRouteListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as a plain View, so any view type under the lineSeparator id is accepted. The same id
   * name in other layouts does not clash, because each lookup is scoped to this rootView.
   */
  @NonNull
  public final View lineSeparator;

  @NonNull
  public final RouteItem routeItem;

  private UserRouteListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineSeparator, @NonNull RouteItem routeItem) {
    this.rootView = rootView;
    this.lineSeparator = lineSeparator;
    this.routeItem = routeItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserRouteListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserRouteListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.user_route_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserRouteListItemBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.lineSeparator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.routeItem;
      // The result is cast to RouteItem on assignment; a view of another class under this id
      // throws ClassCastException instead of the missing-view NullPointerException.
      RouteItem routeItem = ViewBindings.findChildViewById(rootView, id);
      if (routeItem == null) {
        break missingId;
      }

      return new UserRouteListItemBinding((ConstraintLayout) rootView, lineSeparator, routeItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
