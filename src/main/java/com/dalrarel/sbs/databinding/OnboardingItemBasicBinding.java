/*
 * Binds the onboarding_item_basic layout: a ConstraintLayout root with a description TextView, an
 * image and a title TextView. bind checks description, then resource, then title. It builds the
 * holder only when all three are present and otherwise throws for the first gap. The field named
 * itemAction is the root itself. This layout and onboarding_item_action therefore expose the same
 * field name for their roots, over different children.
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

import com.dalrarel.sbs.R;

public final class OnboardingItemBasicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Refers to rootView, set from the cast in bind rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout itemAction;

  @NonNull
  public final AppCompatImageView resource;

  @NonNull
  public final TextView title;

  private OnboardingItemBasicBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView description, @NonNull ConstraintLayout itemAction,
      @NonNull AppCompatImageView resource, @NonNull TextView title) {
    this.rootView = rootView;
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
  public static OnboardingItemBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingItemBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the returned view is the layout root, not parent;
    // attaching, if asked for, follows by hand.
    View root = inflater.inflate(R.layout.onboarding_item_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingItemBasicBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      // The root is reused for itemAction. A ClassCastException here means the layout's top
      // element is not a ConstraintLayout.
      ConstraintLayout itemAction = (ConstraintLayout) rootView;

      id = R.id.resource;
      AppCompatImageView resource = ViewBindings.findChildViewById(rootView, id);
      if (resource == null) {
        break missingId;
      }

      // The last lookup, reached only once description and resource are both found.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new OnboardingItemBasicBinding((ConstraintLayout) rootView, description, itemAction,
          resource, title);
    }
    // With description and resource present but title absent, id equals R.id.title here, so the
    // message ends in id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
