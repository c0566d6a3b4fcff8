/*
 * Gives typed access to the views of the create_route_from_activity_fragment layout: the included
 * toolbar, a route name field, a route type dropdown and a create button. inflate builds the tree
 * and passes it to bind, and bind resolves each of the four ids in order, throwing an exception
 * that names the first one it cannot find.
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

import com.google.android.material.button.MaterialButton;
import com.dalrarel.common.ui.core.platform.component.material.MaterialEditText;
import com.dalrarel.common.ui.core.platform.component.material.MaterialExposedDropdownMenu;
import com.dalrarel.common.ui.databinding.AppToolbarLayoutBinding;
import com.dalrarel.sbs.R;

public final class CreateRouteFromActivityFragmentBinding implements ViewBinding {
  /**
   * The ConstraintLayout passed to bind; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolbarLayoutBinding appToolbar;

  @NonNull
  public final MaterialButton createRouteFromActivityBtn;

  @NonNull
  public final MaterialEditText routeNameEd;

  @NonNull
  public final MaterialExposedDropdownMenu routeTypeDropdown;

  private CreateRouteFromActivityFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarLayoutBinding appToolbar,
      @NonNull MaterialButton createRouteFromActivityBtn, @NonNull MaterialEditText routeNameEd,
      @NonNull MaterialExposedDropdownMenu routeTypeDropdown) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.createRouteFromActivityBtn = createRouteFromActivityBtn;
    this.routeNameEd = routeNameEd;
    this.routeTypeDropdown = routeTypeDropdown;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateRouteFromActivityFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateRouteFromActivityFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching is done by addView below, so the binding
    // is built from the inflated root in either case.
    View root = inflater.inflate(R.layout.create_route_from_activity_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateRouteFromActivityFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed check breaks out with id still set, so the code after the block knows which view
    // was absent; when nothing fails, the method returns from inside the block.
    missingId: {
      id = R.id.appToolbar;
      // Looked up as a plain View because the toolbar is an included layout, whose inner views are
      // resolved by AppToolbarLayoutBinding.bind.
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

      id = R.id.createRouteFromActivityBtn;
      MaterialButton createRouteFromActivityBtn = ViewBindings.findChildViewById(rootView, id);
      if (createRouteFromActivityBtn == null) {
        break missingId;
      }

      id = R.id.routeNameEd;
      MaterialEditText routeNameEd = ViewBindings.findChildViewById(rootView, id);
      if (routeNameEd == null) {
        break missingId;
      }

      id = R.id.routeTypeDropdown;
      MaterialExposedDropdownMenu routeTypeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (routeTypeDropdown == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root cast throws a
      // ClassCastException if the root is not a ConstraintLayout.
      return new CreateRouteFromActivityFragmentBinding((ConstraintLayout) rootView,
          binding_appToolbar, createRouteFromActivityBtn, routeNameEd, routeTypeDropdown);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message, for
    // example the routeNameEd id when that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
