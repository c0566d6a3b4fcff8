/*
 * Binds the health permission dialog layout, whose NestedScrollView root holds two Buttons, an
 * ImageButton and three TextViews. Both inflate overloads funnel into bind, which checks the six
 * ids in field order. It builds the binding only when every id resolves, so callers can use each
 * field without null checks.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class PermissionHealthDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button acceptHealthBtn;

  @NonNull
  public final TextView bodyDotsTextView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button noAllowHealthBtn;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private constructor: instances come only from bind, after all six lookups have succeeded.
   */
  private PermissionHealthDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull Button acceptHealthBtn, @NonNull TextView bodyDotsTextView,
      @NonNull TextView bodyTextView, @NonNull ImageButton closeButton,
      @NonNull Button noAllowHealthBtn, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.acceptHealthBtn = acceptHealthBtn;
    this.bodyDotsTextView = bodyDotsTextView;
    this.bodyTextView = bodyTextView;
    this.closeButton = closeButton;
    this.noAllowHealthBtn = noAllowHealthBtn;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionHealthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the returned root has no layout parameters
    // until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionHealthDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout parameters from the
    // parent's type, while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.permission_health_dialog, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PermissionHealthDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path, with id still set
    // to the view that was missing.
    missingId: {
      id = R.id.acceptHealthBtn;
      Button acceptHealthBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptHealthBtn == null) {
        break missingId;
      }

      id = R.id.bodyDotsTextView;
      TextView bodyDotsTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyDotsTextView == null) {
        break missingId;
      }

      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.noAllowHealthBtn;
      Button noAllowHealthBtn = ViewBindings.findChildViewById(rootView, id);
      if (noAllowHealthBtn == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a NestedScrollView.
      return new PermissionHealthDialogBinding((NestedScrollView) rootView, acceptHealthBtn,
          bodyDotsTextView, bodyTextView, closeButton, noAllowHealthBtn, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message appends the resource name of the first missing id only, so a layout that drops
    // several required views reports just one of them per run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
