/*
 * Typed view holder for onboarding_item_action, whose ConstraintLayout root carries a
 * MaterialButton and an AppCompatImageView. inflate produces the tree, and bind resolves the two
 * children in order. If either is absent, bind fails with the name of the first missing id.
 * itemAction and getRoot return one and the same root object, since no separate view backs
 * itemAction.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalrarel.sbs.R;

public final class OnboardingItemActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton action;

  /**
   * Alias of rootView, filled from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout itemAction;

  @NonNull
  public final AppCompatImageView resource;

  private OnboardingItemActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton action, @NonNull ConstraintLayout itemAction,
      @NonNull AppCompatImageView resource) {
    this.rootView = rootView;
    this.action = action;
    this.itemAction = itemAction;
    this.resource = resource;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingItemActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingItemActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; the add happens below, so bind always gets the item
    // root itself.
    View root = inflater.inflate(R.layout.onboarding_item_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingItemActionBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.action;
      MaterialButton action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // Uses a cast instead of a lookup because the child search skips the root view. Looking up
      // the root's own id would find nothing.
      ConstraintLayout itemAction = (ConstraintLayout) rootView;

      id = R.id.resource;
      AppCompatImageView resource = ViewBindings.findChildViewById(rootView, id);
      if (resource == null) {
        break missingId;
      }

      return new OnboardingItemActionBinding((ConstraintLayout) rootView, action, itemAction,
          resource);
    }
    // If action is missing, id still holds R.id.action and resource is never checked, so the
    // message names action only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
