/*
 * Binds menu_layout, a NestedScrollView root holding a title, a RecyclerView and a
 * ConstraintLayout, to typed fields. inflate builds the tree and passes the root to bind. bind
 * finds all three children by id before it builds the object, and the first one missing ends the
 * lookup with a NullPointerException that names it. No field here shares the root view, unlike in
 * the item bindings.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class MenuLayoutBinding implements ViewBinding {
  /**
   * The scroll container at the top of the layout. getRoot returns it, so adding the binding to a
   * parent means adding this view.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView menuRecyclerView;

  @NonNull
  public final TextView menuTitle;

  @NonNull
  public final ConstraintLayout parentConstraintLayout;

  private MenuLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView menuRecyclerView, @NonNull TextView menuTitle,
      @NonNull ConstraintLayout parentConstraintLayout) {
    this.rootView = rootView;
    this.menuRecyclerView = menuRecyclerView;
    this.menuTitle = menuTitle;
    this.parentConstraintLayout = parentConstraintLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the scroll root, which bind needs, while
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.menu_layout, parent, false);
    // A true value requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it below.
    int id;
    missingId: {
      // The lookup order sets which id is reported: with both the list and the title missing, the
      // message names menuRecyclerView.
      id = R.id.menuRecyclerView;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }

      id = R.id.menuTitle;
      TextView menuTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuTitle == null) {
        break missingId;
      }

      // The resource id is in snake case while the field is in camel case, and a failure message
      // shows the resource spelling.
      id = R.id.parent_constraint_layout;
      ConstraintLayout parentConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentConstraintLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a NestedScrollView.
      return new MenuLayoutBinding((NestedScrollView) rootView, menuRecyclerView, menuTitle,
          parentConstraintLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
