/*
 * Binds the integrations_fragment layout to typed fields: a toolbar, a nested scroll container and
 * a fragment container, all under a ConstraintLayout root. inflate creates the tree and passes it
 * to bind. bind requires all three children before it builds the instance, and it throws a
 * NullPointerException with the resource name of the first one missing.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.dalrarel.sbs.R;

public final class IntegrationsFragmentBinding implements ViewBinding {
  /**
   * Reached only through getRoot. Unlike in layouts whose container has an id, no public field
   * here refers to the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar appToolbar;

  @NonNull
  public final NestedScrollView integrationsMenuContainer;

  @NonNull
  public final FragmentContainerView menuFragmentContainer;

  private IntegrationsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar appToolbar, @NonNull NestedScrollView integrationsMenuContainer,
      @NonNull FragmentContainerView menuFragmentContainer) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.integrationsMenuContainer = integrationsMenuContainer;
    this.menuFragmentContainer = menuFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegrationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegrationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment waits for the addView below, so bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.integrations_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegrationsFragmentBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its id.
    int id;
    // Children are checked in a fixed order: toolbar, then scroll container, then fragment
    // container. When several are missing, only the earliest in that order is named in the
    // exception.
    missingId: {
      id = R.id.appToolbar;
      MaterialToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.integrationsMenuContainer;
      NestedScrollView integrationsMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (integrationsMenuContainer == null) {
        break missingId;
      }

      id = R.id.menuFragmentContainer;
      FragmentContainerView menuFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentContainer == null) {
        break missingId;
      }

      // The cast comes after all three children are found. A root that is not a ConstraintLayout
      // throws ClassCastException instead of the missing-view NullPointerException.
      return new IntegrationsFragmentBinding((ConstraintLayout) rootView, appToolbar,
          integrationsMenuContainer, menuFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
