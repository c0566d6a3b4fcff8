/*
 * Wraps the success dialog layout, a NestedScrollView holding a close button, an action button,
 * two text views and an image, in an object with one field per child. inflate creates the tree
 * from R.layout.common_successfully_dialog and hands it to bind. bind checks the five children in
 * a fixed order and stops at the first one that is absent. Every field is final and the
 * constructor is private, so bind is the only place instances come from.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class CommonSuccessfullyDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button inBoxBtn;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final ImageView successImageView;

  @NonNull
  public final TextView titleSuccessTextView;

  private CommonSuccessfullyDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageButton closeButton, @NonNull Button inBoxBtn,
      @NonNull TextView subTitleTextView, @NonNull ImageView successImageView,
      @NonNull TextView titleSuccessTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.inBoxBtn = inBoxBtn;
    this.subTitleTextView = subTitleTextView;
    this.successImageView = successImageView;
    this.titleSuccessTextView = titleSuccessTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonSuccessfullyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonSuccessfullyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added with a plain addView call
    // afterward, which places it last among the parent's children.
    View root = inflater.inflate(R.layout.common_successfully_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonSuccessfullyDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run closeButton, inBoxBtn, subTitleTextView, successImageView, titleSuccessTextView.
    // If the last two are both absent, the error names successImageView, because the block exits
    // there first.
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.inBoxBtn;
      Button inBoxBtn = ViewBindings.findChildViewById(rootView, id);
      if (inBoxBtn == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      id = R.id.successImageView;
      ImageView successImageView = ViewBindings.findChildViewById(rootView, id);
      if (successImageView == null) {
        break missingId;
      }

      id = R.id.titleSuccessTextView;
      TextView titleSuccessTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleSuccessTextView == null) {
        break missingId;
      }

      // The root must be a NestedScrollView, the type getRoot returns; any other root view fails
      // this cast with ClassCastException.
      return new CommonSuccessfullyDialogBinding((NestedScrollView) rootView, closeButton, inBoxBtn,
          subTitleTextView, successImageView, titleSuccessTextView);
    }
    // getResourceName yields a name of the form package:id/entry, so the message names the view
    // instead of giving a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
