/*
 * Binds the dialog_custom_progress layout: a ConstraintLayout root holding a Button, a ProgressBar
 * and three TextViews. Both inflate overloads delegate to bind. bind requires the five child ids
 * in a fixed order, throws a NullPointerException naming the first one missing, and fills
 * infoDialogUpdateFotaContent with the root itself.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class DialogCustomProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fotaDialogUpdateCloseButton;

  @NonNull
  public final TextView fotaDialogUpdateInfo;

  @NonNull
  public final ProgressBar fotaDialogUpdateProgressBar;

  @NonNull
  public final TextView fotaDialogUpdateSubTitle;

  @NonNull
  public final TextView fotaDialogUpdateTitle;

  /**
   * Same instance as rootView, because bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout infoDialogUpdateFotaContent;

  /**
   * Argument order must match the call in bind: the three TextView parameters are interchangeable
   * to the compiler.
   */
  private DialogCustomProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fotaDialogUpdateCloseButton, @NonNull TextView fotaDialogUpdateInfo,
      @NonNull ProgressBar fotaDialogUpdateProgressBar, @NonNull TextView fotaDialogUpdateSubTitle,
      @NonNull TextView fotaDialogUpdateTitle,
      @NonNull ConstraintLayout infoDialogUpdateFotaContent) {
    this.rootView = rootView;
    this.fotaDialogUpdateCloseButton = fotaDialogUpdateCloseButton;
    this.fotaDialogUpdateInfo = fotaDialogUpdateInfo;
    this.fotaDialogUpdateProgressBar = fotaDialogUpdateProgressBar;
    this.fotaDialogUpdateSubTitle = fotaDialogUpdateSubTitle;
    this.fotaDialogUpdateTitle = fotaDialogUpdateTitle;
    this.infoDialogUpdateFotaContent = infoDialogUpdateFotaContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment keeps the returned view as the layout root that bind expects.
    // The parent, if given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.dialog_custom_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomProgressBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups run in declaration order, so if both the title and the close button are
      // missing, the error names fotaDialogUpdateCloseButton.
      id = R.id.fotaDialogUpdateCloseButton;
      Button fotaDialogUpdateCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (fotaDialogUpdateCloseButton == null) {
        break missingId;
      }

      id = R.id.fotaDialogUpdateInfo;
      TextView fotaDialogUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (fotaDialogUpdateInfo == null) {
        break missingId;
      }

      id = R.id.fotaDialogUpdateProgressBar;
      ProgressBar fotaDialogUpdateProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fotaDialogUpdateProgressBar == null) {
        break missingId;
      }

      id = R.id.fotaDialogUpdateSubTitle;
      TextView fotaDialogUpdateSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (fotaDialogUpdateSubTitle == null) {
        break missingId;
      }

      id = R.id.fotaDialogUpdateTitle;
      TextView fotaDialogUpdateTitle = ViewBindings.findChildViewById(rootView, id);
      if (fotaDialogUpdateTitle == null) {
        break missingId;
      }

      // The root carries this field itself, so it is cast rather than looked up. A root of another
      // type throws a ClassCastException here.
      ConstraintLayout infoDialogUpdateFotaContent = (ConstraintLayout) rootView;

      return new DialogCustomProgressBinding((ConstraintLayout) rootView,
          fotaDialogUpdateCloseButton, fotaDialogUpdateInfo, fotaDialogUpdateProgressBar,
          fotaDialogUpdateSubTitle, fotaDialogUpdateTitle, infoDialogUpdateFotaContent);
    }
    // Reached only through a break, with id holding the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
