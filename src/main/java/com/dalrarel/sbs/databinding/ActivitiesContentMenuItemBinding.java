/*
 * Binds a menu item row layout, a ConstraintLayout holding an icon and a title text, to typed
 * fields. The constructor is private, so instances come only from inflate or bind. bind throws a
 * NullPointerException naming the first required view it cannot find.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class ActivitiesContentMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconMenu;

  @NonNull
  public final TextView titleMenu;

  private ActivitiesContentMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconMenu, @NonNull TextView titleMenu) {
    this.rootView = rootView;
    this.iconMenu = iconMenu;
    this.titleMenu = titleMenu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesContentMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesContentMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout parameters. Attaching is done separately, so
    // bind still receives the row's own root.
    View root = inflater.inflate(R.layout.activities_content_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesContentMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // iconMenu is looked up before titleMenu, so a row missing both reports iconMenu.
    missingId: {
      id = R.id.iconMenu;
      ImageView iconMenu = ViewBindings.findChildViewById(rootView, id);
      if (iconMenu == null) {
        break missingId;
      }

      id = R.id.titleMenu;
      TextView titleMenu = ViewBindings.findChildViewById(rootView, id);
      if (titleMenu == null) {
        break missingId;
      }

      return new ActivitiesContentMenuItemBinding((ConstraintLayout) rootView, iconMenu, titleMenu);
    }
    // The id left from the failed lookup is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
