/*
 * Binds the views of menu_item_large_layout to typed fields, so callers reach its title, icon,
 * badge, colour view, error indicator and five guidelines without doing their own lookups. inflate
 * builds the view tree from the layout resource, optionally adds it to a parent, and hands the
 * root to bind. bind resolves ten children by id in a fixed order and builds the object only when
 * every one is found. The root also serves as menuItem, so that field and getRoot() refer to the
 * same ConstraintLayout. Each instance holds only final references and keeps no other state.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class MenuItemLargeLayoutBinding implements ViewBinding {
  /**
   * Same object as menuItem. getRoot returns it as the whole layout, so attaching the binding to a
   * parent means attaching this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline endVerticalGuideline;

  @NonNull
  public final Guideline errorHorizontalGuideline;

  @NonNull
  public final ImageView errorIndicatorImageView;

  @NonNull
  public final Guideline errorVerticalGuideline;

  /**
   * Typed only as View, so callers reach just base View methods unless they cast.
   */
  @NonNull
  public final View menuColor;

  /**
   * Not looked up by id: bind assigns the root view itself here.
   */
  @NonNull
  public final ConstraintLayout menuItem;

  @NonNull
  public final TextView menuItemBadge;

  @NonNull
  public final ImageView menuItemIcon;

  @NonNull
  public final TextView menuItemTitle;

  @NonNull
  public final Guideline startVerticalGuideline;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Private, so instances come only from bind, which passes an argument only after finding it
   * non-null.
   */
  private MenuItemLargeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline endVerticalGuideline, @NonNull Guideline errorHorizontalGuideline,
      @NonNull ImageView errorIndicatorImageView, @NonNull Guideline errorVerticalGuideline,
      @NonNull View menuColor, @NonNull ConstraintLayout menuItem,
      @NonNull TextView menuItemBadge, @NonNull ImageView menuItemIcon,
      @NonNull TextView menuItemTitle, @NonNull Guideline startVerticalGuideline,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.endVerticalGuideline = endVerticalGuideline;
    this.errorHorizontalGuideline = errorHorizontalGuideline;
    this.errorIndicatorImageView = errorIndicatorImageView;
    this.errorVerticalGuideline = errorVerticalGuideline;
    this.menuColor = menuColor;
    this.menuItem = menuItem;
    this.menuItemBadge = menuItemBadge;
    this.menuItemIcon = menuItemIcon;
    this.menuItemTitle = menuItemTitle;
    this.startVerticalGuideline = startVerticalGuideline;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemLargeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemLargeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to that
    // parent while still returning the inflated root. Attaching inside inflate would return parent
    // instead, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.menu_item_large_layout, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemLargeLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it below.
    int id;
    // The order of the checks decides which view is reported. If errorIndicatorImageView and
    // menuColor were both absent, id would still hold R.id.errorIndicatorImageView when the block
    // is left, so only that one would be named.
    missingId: {
      id = R.id.endVerticalGuideline;
      Guideline endVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (endVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.errorHorizontalGuideline;
      Guideline errorHorizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (errorHorizontalGuideline == null) {
        break missingId;
      }

      id = R.id.errorIndicatorImageView;
      ImageView errorIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorIndicatorImageView == null) {
        break missingId;
      }

      id = R.id.errorVerticalGuideline;
      Guideline errorVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (errorVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.menuColor;
      View menuColor = ViewBindings.findChildViewById(rootView, id);
      if (menuColor == null) {
        break missingId;
      }

      // The root is taken as menuItem without a lookup. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      ConstraintLayout menuItem = (ConstraintLayout) rootView;

      id = R.id.menuItemBadge;
      TextView menuItemBadge = ViewBindings.findChildViewById(rootView, id);
      if (menuItemBadge == null) {
        break missingId;
      }

      id = R.id.menuItemIcon;
      ImageView menuItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuItemIcon == null) {
        break missingId;
      }

      id = R.id.menuItemTitle;
      TextView menuItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (menuItemTitle == null) {
        break missingId;
      }

      id = R.id.startVerticalGuideline;
      Guideline startVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (startVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      return new MenuItemLargeLayoutBinding((ConstraintLayout) rootView, endVerticalGuideline,
          errorHorizontalGuideline, errorIndicatorImageView, errorVerticalGuideline, menuColor,
          menuItem, menuItemBadge, menuItemIcon, menuItemTitle, startVerticalGuideline,
          verticalGuideline);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
