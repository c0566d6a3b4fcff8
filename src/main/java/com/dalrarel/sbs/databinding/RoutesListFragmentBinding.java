/*
 * Holds typed references to the views of the routes_list_fragment layout: a larger toolbar and a
 * no-routes panel, both included layouts exposed as their own bindings, plus an extended floating
 * action button and a recycler view. Both inflate overloads end in bind, which finds the four ids
 * in a fixed order, wraps the two includes in their bindings, and throws a NullPointerException
 * naming the first absent id.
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

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.dalrarel.common.ui.databinding.AppLargerToolbarLayoutBinding;
import com.dalrarel.sbs.R;

public final class RoutesListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding of the included larger toolbar layout, not a view; the toolbar's views are reached
   * through it.
   */
  @NonNull
  public final AppLargerToolbarLayoutBinding appToolbarRoutes;

  @NonNull
  public final ExtendedFloatingActionButton createRouteFAB;

  /**
   * The binding of the included no-routes layout, built in bind from the view that carries this
   * id.
   */
  @NonNull
  public final RoutesNoRoutesLayoutBinding noRoutesFound;

  @NonNull
  public final RecyclerView recyclerView;

  private RoutesListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppLargerToolbarLayoutBinding appToolbarRoutes,
      @NonNull ExtendedFloatingActionButton createRouteFAB,
      @NonNull RoutesNoRoutesLayoutBinding noRoutesFound, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appToolbarRoutes = appToolbarRoutes;
    this.createRouteFAB = createRouteFAB;
    this.noRoutesFound = noRoutesFound;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoutesListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoutesListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's root for bind; attaching is done below only
    // when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.routes_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoutesListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so a break leaves id on the first missing view in this
    // order, which the exception then names.
    missingId: {
      id = R.id.appToolbarRoutes;
      View appToolbarRoutes = ViewBindings.findChildViewById(rootView, id);
      if (appToolbarRoutes == null) {
        break missingId;
      }
      AppLargerToolbarLayoutBinding binding_appToolbarRoutes = AppLargerToolbarLayoutBinding.bind(appToolbarRoutes);

      id = R.id.createRouteFAB;
      ExtendedFloatingActionButton createRouteFAB = ViewBindings.findChildViewById(rootView, id);
      if (createRouteFAB == null) {
        break missingId;
      }

      id = R.id.noRoutesFound;
      // Found as a plain View and then wrapped by RoutesNoRoutesLayoutBinding.bind on the
      // following line. Any exception from that call escapes before recyclerView is checked.
      View noRoutesFound = ViewBindings.findChildViewById(rootView, id);
      if (noRoutesFound == null) {
        break missingId;
      }
      RoutesNoRoutesLayoutBinding binding_noRoutesFound = RoutesNoRoutesLayoutBinding.bind(noRoutesFound);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast fails if the root is not a
      // ConstraintLayout.
      return new RoutesListFragmentBinding((ConstraintLayout) rootView, binding_appToolbarRoutes,
          createRouteFAB, binding_noRoutesFound, recyclerView);
    }
    // Converts the id to its package:id/name form so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
