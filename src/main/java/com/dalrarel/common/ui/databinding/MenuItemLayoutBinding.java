/*
 * Binds menu_item_layout, whose root ConstraintLayout wraps one MaterialListItem, so callers reach
 * the list item and its container as fields. inflate creates the tree, optionally attaches it, and
 * passes the root to bind. bind needs only its single child lookup to succeed before it builds the
 * object.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;
import com.dalrarel.common.ui.core.platform.component.material.MaterialListItem;

public final class MenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialListItem menuItem;

  /**
   * Same object as the root: bind assigns rootView here rather than finding it by id.
   */
  @NonNull
  public final ConstraintLayout menuItemContainer;

  private MenuItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialListItem menuItem, @NonNull ConstraintLayout menuItemContainer) {
    this.rootView = rootView;
    this.menuItem = menuItem;
    this.menuItemContainer = menuItemContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not parent, reaches bind, while parent
    // still supplies the layout params.
    View root = inflater.inflate(R.layout.menu_item_layout, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it below.
    int id;
    missingId: {
      id = R.id.menuItem;
      MaterialListItem menuItem = ViewBindings.findChildViewById(rootView, id);
      if (menuItem == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is some other view type.
      ConstraintLayout menuItemContainer = (ConstraintLayout) rootView;

      return new MenuItemLayoutBinding((ConstraintLayout) rootView, menuItem, menuItemContainer);
    }
    // If menuItem was missing, this yields the full resource name of R.id.menuItem for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
