/*
 * Wraps a list row layout rooted in a ConstraintLayout with nine required children: an action
 * button, two divider views, help, label and value texts, an icon inside a frame, and a barrier.
 * Either inflate overload reaches bind, which looks the children up one by one in the order the
 * fields are declared. It stops at the first absent child and throws with that child's resource
 * name. Every field is therefore non-null on any binding that bind returns, so callers may use the
 * fields without checks.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalrarel.common.ui.R;

public final class MaterialListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerComplete;

  @NonNull
  public final MaterialTextView helpTextView;

  @NonNull
  public final FrameLayout iconImageFrameLayout;

  @NonNull
  public final ImageView iconImageView;

  /**
   * A ConstraintLayout helper, yet still a View with an id, so bind finds and requires it like any
   * other child.
   */
  @NonNull
  public final Barrier itemIconBarrier;

  @NonNull
  public final MaterialTextView labelTextView;

  @NonNull
  public final MaterialTextView valueTextView;

  private MaterialListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionButton, @NonNull View divider, @NonNull View dividerComplete,
      @NonNull MaterialTextView helpTextView, @NonNull FrameLayout iconImageFrameLayout,
      @NonNull ImageView iconImageView, @NonNull Barrier itemIconBarrier,
      @NonNull MaterialTextView labelTextView, @NonNull MaterialTextView valueTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.divider = divider;
    this.dividerComplete = dividerComplete;
    this.helpTextView = helpTextView;
    this.iconImageFrameLayout = iconImageFrameLayout;
    this.iconImageView = iconImageView;
    this.itemIconBarrier = itemIconBarrier;
    this.labelTextView = labelTextView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout params while attachToRoot stays false, so the inflater returns the
    // row's root, not the parent, and bind sees the view it expects.
    View root = inflater.inflate(R.layout.material_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialListItemLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.actionButton;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view with this id but another class throws ClassCastException instead of reaching the null
      // check.
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dividerComplete;
      View dividerComplete = ViewBindings.findChildViewById(rootView, id);
      if (dividerComplete == null) {
        break missingId;
      }

      id = R.id.helpTextView;
      MaterialTextView helpTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpTextView == null) {
        break missingId;
      }

      id = R.id.iconImageFrameLayout;
      FrameLayout iconImageFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconImageFrameLayout == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      // Found by id anywhere below the root; the lookup does not check that the icon sits inside
      // iconImageFrameLayout.
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.itemIconBarrier;
      Barrier itemIconBarrier = ViewBindings.findChildViewById(rootView, id);
      if (itemIconBarrier == null) {
        break missingId;
      }

      id = R.id.labelTextView;
      MaterialTextView labelTextView = ViewBindings.findChildViewById(rootView, id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.valueTextView;
      MaterialTextView valueTextView = ViewBindings.findChildViewById(rootView, id);
      if (valueTextView == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a ConstraintLayout fails only after all nine
      // lookups succeed.
      return new MaterialListItemLayoutBinding((ConstraintLayout) rootView, actionButton, divider,
          dividerComplete, helpTextView, iconImageFrameLayout, iconImageView, itemIconBarrier,
          labelTextView, valueTextView);
    }
    // Only reached by a break, so id names the first missing child in lookup order; with both
    // dividers absent, the message names divider, not dividerComplete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
