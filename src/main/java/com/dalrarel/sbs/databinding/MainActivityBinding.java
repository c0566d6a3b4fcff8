/*
 * Gives typed access to the main_activity layout: a BottomOneNavigationView, a CoordinatorLayout,
 * a FragmentContainerView and the ConstraintLayout root. inflate builds the view tree and passes
 * it to bind. bind resolves the three children by id in a fixed order, then the private
 * constructor stores them with the root. If a child is missing, bind throws a NullPointerException
 * naming the first absent one, and no instance is created.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;
import com.dalrarel.sbs.ui.features.main.menu.BottomOneNavigationView;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BottomOneNavigationView bottomNavigation;

  @NonNull
  public final CoordinatorLayout coordinatorContainer;

  /**
   * Aliases rootView; both come from the same root passed to bind.
   */
  @NonNull
  public final ConstraintLayout mainActivityLayout;

  @NonNull
  public final FragmentContainerView mainNavHostContainer;

  private MainActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull BottomOneNavigationView bottomNavigation,
      @NonNull CoordinatorLayout coordinatorContainer,
      @NonNull ConstraintLayout mainActivityLayout,
      @NonNull FragmentContainerView mainNavHostContainer) {
    this.rootView = rootView;
    this.bottomNavigation = bottomNavigation;
    this.coordinatorContainer = coordinatorContainer;
    this.mainActivityLayout = mainActivityLayout;
    this.mainNavHostContainer = mainNavHostContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent and no attachment, so the caller gets the root unattached
    // and decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters only; attaching is left to addView below, so the
    // returned binding always wraps the layout's own root.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.bottomNavigation;
      // findChildViewById is generic and its result is cast to the assigned type. A view of
      // another class under this id throws ClassCastException here, not the missing-view
      // exception.
      BottomOneNavigationView bottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigation == null) {
        break missingId;
      }

      id = R.id.coordinatorContainer;
      CoordinatorLayout coordinatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorContainer == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child search never matches the view
      // it starts from.
      ConstraintLayout mainActivityLayout = (ConstraintLayout) rootView;

      id = R.id.mainNavHostContainer;
      FragmentContainerView mainNavHostContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainNavHostContainer == null) {
        break missingId;
      }

      return new MainActivityBinding((ConstraintLayout) rootView, bottomNavigation,
          coordinatorContainer, mainActivityLayout, mainNavHostContainer);
    }
    // The message names the first missing child in the order bottomNavigation,
    // coordinatorContainer, mainNavHostContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
