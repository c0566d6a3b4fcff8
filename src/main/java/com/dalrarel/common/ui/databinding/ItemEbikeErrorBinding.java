/*
 * Binds the item_ebike_error layout, resolving its ConstraintLayout root, the description
 * container, two images and two text views into final fields. inflate creates the view detached
 * and passes it to bind. bind looks up each child id in a fixed order and stops at the first one
 * not found, throwing with that id's resource name. The root itself doubles as container, so
 * container needs no lookup.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class ItemEbikeErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clEbikeErrorDescription;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivEbikeError;

  @NonNull
  public final ImageView ivEbikeErrorRightArrow;

  @NonNull
  public final AppCompatTextView tvEbikeErrorDescriptionTitle;

  @NonNull
  public final AppCompatTextView tvEbikeErrorDetailsName;

  private ItemEbikeErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEbikeErrorDescription, @NonNull ConstraintLayout container,
      @NonNull ImageView ivEbikeError, @NonNull ImageView ivEbikeErrorRightArrow,
      @NonNull AppCompatTextView tvEbikeErrorDescriptionTitle,
      @NonNull AppCompatTextView tvEbikeErrorDetailsName) {
    this.rootView = rootView;
    this.clEbikeErrorDescription = clEbikeErrorDescription;
    this.container = container;
    this.ivEbikeError = ivEbikeError;
    this.ivEbikeErrorRightArrow = ivEbikeErrorRightArrow;
    this.tvEbikeErrorDescriptionTitle = tvEbikeErrorDescriptionTitle;
    this.tvEbikeErrorDetailsName = tvEbikeErrorDetailsName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEbikeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEbikeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the inflated view itself rather than parent, so bind receives the
    // layout root. parent still supplies matching layout params and must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_ebike_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEbikeErrorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Each missing view breaks out of this labelled block. The return inside is reached only when
    // all five lookups succeed, so the code after the block runs only on failure.
    missingId: {
      id = R.id.clEbikeErrorDescription;
      ConstraintLayout clEbikeErrorDescription = ViewBindings.findChildViewById(rootView, id);
      if (clEbikeErrorDescription == null) {
        break missingId;
      }

      // container is the root cast directly, so it can never be reported missing. A root that is
      // not a ConstraintLayout throws ClassCastException here, before the remaining lookups run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.ivEbikeError;
      ImageView ivEbikeError = ViewBindings.findChildViewById(rootView, id);
      if (ivEbikeError == null) {
        break missingId;
      }

      id = R.id.ivEbikeErrorRightArrow;
      ImageView ivEbikeErrorRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivEbikeErrorRightArrow == null) {
        break missingId;
      }

      id = R.id.tvEbikeErrorDescriptionTitle;
      AppCompatTextView tvEbikeErrorDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEbikeErrorDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tvEbikeErrorDetailsName;
      AppCompatTextView tvEbikeErrorDetailsName = ViewBindings.findChildViewById(rootView, id);
      if (tvEbikeErrorDetailsName == null) {
        break missingId;
      }

      return new ItemEbikeErrorBinding((ConstraintLayout) rootView, clEbikeErrorDescription,
          container, ivEbikeError, ivEbikeErrorRightArrow, tvEbikeErrorDescriptionTitle,
          tvEbikeErrorDetailsName);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For example, a failed
    // lookup of R.id.ivEbikeError is reported by that name instead of as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
