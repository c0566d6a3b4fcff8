/*
 * Binds the activities content screen, a CoordinatorLayout root with a toolbar, a menu list and
 * two fragment containers, filtersContent and results. bind looks up the four children in order.
 * It either returns a binding holding all of them or throws a NullPointerException naming the
 * first missing id.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.dalrarel.sbs.R;

public final class ActivitiesContentFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialToolbar appBar;

  /**
   * A container view for a fragment; the binding only references it and adds no fragment itself.
   */
  @NonNull
  public final FragmentContainerView filtersContent;

  /**
   * Plain RecyclerView reference; this binding sets neither an adapter nor a layout manager.
   */
  @NonNull
  public final RecyclerView menu;

  @NonNull
  public final FragmentContainerView results;

  private ActivitiesContentFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialToolbar appBar, @NonNull FragmentContainerView filtersContent,
      @NonNull RecyclerView menu, @NonNull FragmentContainerView results) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.filtersContent = filtersContent;
    this.menu = menu;
    this.results = results;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesContentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesContentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps the root as the return value while letting
    // parent supply its layout parameters.
    View root = inflater.inflate(R.layout.activities_content_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesContentFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is appBar, filtersContent, menu, results; if appBar and results are both
    // missing, the message names only appBar.
    missingId: {
      id = R.id.appBar;
      MaterialToolbar appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.filtersContent;
      FragmentContainerView filtersContent = ViewBindings.findChildViewById(rootView, id);
      if (filtersContent == null) {
        break missingId;
      }

      id = R.id.menu;
      RecyclerView menu = ViewBindings.findChildViewById(rootView, id);
      if (menu == null) {
        break missingId;
      }

      id = R.id.results;
      FragmentContainerView results = ViewBindings.findChildViewById(rootView, id);
      if (results == null) {
        break missingId;
      }

      // The root is cast to CoordinatorLayout; another root type throws a ClassCastException.
      return new ActivitiesContentFragmentBinding((CoordinatorLayout) rootView, appBar,
          filtersContent, menu, results);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
