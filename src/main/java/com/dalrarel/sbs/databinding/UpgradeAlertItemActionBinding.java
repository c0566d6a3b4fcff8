/*
 * Wraps the upgrade_alert_item_action layout, whose root is a ConstraintLayout holding a button,
 * an image and two text views, in an object with one final field per view. Both inflate overloads
 * end in bind. bind looks each child up by id beneath the root, stops at the first one not found,
 * and throws a NullPointerException naming it; otherwise it passes every reference to the private
 * constructor.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalrarel.sbs.R;

public final class UpgradeAlertItemActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton action;

  @NonNull
  public final TextView description;

  @NonNull
  public final ConstraintLayout itemAction;

  @NonNull
  public final AppCompatImageView resource;

  @NonNull
  public final TextView title;

  private UpgradeAlertItemActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton action, @NonNull TextView description,
      @NonNull ConstraintLayout itemAction, @NonNull AppCompatImageView resource,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.action = action;
    this.description = description;
    this.itemAction = itemAction;
    this.resource = resource;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeAlertItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeAlertItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without adding the root to it; the addView below does the attaching when asked, so
    // attachToParent true with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.upgrade_alert_item_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeAlertItemActionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view is named in the exception.
    int id;
    missingId: {
      id = R.id.action;
      MaterialButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // itemAction is not looked up because findChildViewById searches only below rootView, so the
      // root's own id is taken by casting the root itself; itemAction and getRoot() are therefore
      // one view, and a root of another type throws ClassCastException here, before resource and
      // title are checked.
      ConstraintLayout itemAction = (ConstraintLayout) rootView;

      id = R.id.resource;
      AppCompatImageView resource = ViewBindings.findChildViewById(rootView, id);
      if (resource == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new UpgradeAlertItemActionBinding((ConstraintLayout) rootView, action, description,
          itemAction, resource, title);
    }
    // Reached only through a break, with id left at the lookup that failed. For example, a missing
    // description makes the message end in id/description, and the action view already found is
    // discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
