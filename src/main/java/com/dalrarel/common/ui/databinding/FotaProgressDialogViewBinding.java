/*
 * Binds the firmware-update progress dialog. The root is a ConstraintLayout that holds a card, a
 * progress bar, three texts, an image, two buttons, three guidelines and a nested
 * ConstraintLayout. inflate loads the dialog layout and passes its root to bind, which resolves
 * every child by id and builds the binding only when all of them are found. Two public fields
 * refer to the root object itself rather than to a child. A missing child ends binding with a
 * NullPointerException that names the resource id.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dalrarel.common.ui.R;

public final class FotaProgressDialogViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  /**
   * This is the root view, the same object that getRoot returns, and not a child. Changes made
   * through cpBgView therefore affect the whole dialog.
   */
  @NonNull
  public final ConstraintLayout cpBgView;

  @NonNull
  public final MaterialCardView cpCardview;

  @NonNull
  public final ProgressBar cpPbar;

  @NonNull
  public final TextView cpPercent;

  @NonNull
  public final TextView cpSubtitle;

  @NonNull
  public final TextView cpTitle;

  @NonNull
  public final ImageView fotaImageView;

  /**
   * The three Guideline fields are layout anchors inside the ConstraintLayout. They are found and
   * checked like any other child, so removing one from the layout makes bind fail.
   */
  @NonNull
  public final Guideline guidelineFotaButtonsLeft;

  @NonNull
  public final Guideline guidelineFotaImage;

  @NonNull
  public final Guideline guidelineFotaProgress;

  @NonNull
  public final Button helpButton;

  /**
   * This is a separate ConstraintLayout found by id below the root, unlike cpBgView, which is the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout progressView;

  private FotaProgressDialogViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button closeButton, @NonNull ConstraintLayout cpBgView,
      @NonNull MaterialCardView cpCardview, @NonNull ProgressBar cpPbar,
      @NonNull TextView cpPercent, @NonNull TextView cpSubtitle, @NonNull TextView cpTitle,
      @NonNull ImageView fotaImageView, @NonNull Guideline guidelineFotaButtonsLeft,
      @NonNull Guideline guidelineFotaImage, @NonNull Guideline guidelineFotaProgress,
      @NonNull Button helpButton, @NonNull ConstraintLayout progressView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.cpBgView = cpBgView;
    this.cpCardview = cpCardview;
    this.cpPbar = cpPbar;
    this.cpPercent = cpPercent;
    this.cpSubtitle = cpSubtitle;
    this.cpTitle = cpTitle;
    this.fotaImageView = fotaImageView;
    this.guidelineFotaButtonsLeft = guidelineFotaButtonsLeft;
    this.guidelineFotaImage = guidelineFotaImage;
    this.guidelineFotaProgress = guidelineFotaProgress;
    this.helpButton = helpButton;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FotaProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FotaProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, since the inflater is told not to attach. Attaching
    // happens through addView below, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fota_progress_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FotaProgressDialogViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Any lookup that returns null breaks out of this block to the throw. id keeps the value of
    // the last lookup attempted, which is the one that failed.
    missingId: {
      id = R.id.closeButton;
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // cpBgView is assigned by casting the root rather than by a lookup, so it records no id and
      // cannot trigger the missing-view path. It does require the root to be a ConstraintLayout.
      ConstraintLayout cpBgView = (ConstraintLayout) rootView;

      // The resource ids here use underscores while the field names use camel case. A missing card
      // is therefore reported as cp_cardview, not cpCardview.
      id = R.id.cp_cardview;
      MaterialCardView cpCardview = ViewBindings.findChildViewById(rootView, id);
      if (cpCardview == null) {
        break missingId;
      }

      id = R.id.cp_pbar;
      ProgressBar cpPbar = ViewBindings.findChildViewById(rootView, id);
      if (cpPbar == null) {
        break missingId;
      }

      id = R.id.cp_percent;
      TextView cpPercent = ViewBindings.findChildViewById(rootView, id);
      if (cpPercent == null) {
        break missingId;
      }

      id = R.id.cp_subtitle;
      TextView cpSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (cpSubtitle == null) {
        break missingId;
      }

      id = R.id.cp_title;
      TextView cpTitle = ViewBindings.findChildViewById(rootView, id);
      if (cpTitle == null) {
        break missingId;
      }

      id = R.id.fotaImageView;
      // findChildViewById searches only below rootView and returns null when no view has the id,
      // which sends control to the throw.
      ImageView fotaImageView = ViewBindings.findChildViewById(rootView, id);
      if (fotaImageView == null) {
        break missingId;
      }

      id = R.id.guidelineFotaButtonsLeft;
      Guideline guidelineFotaButtonsLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFotaButtonsLeft == null) {
        break missingId;
      }

      id = R.id.guidelineFotaImage;
      Guideline guidelineFotaImage = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFotaImage == null) {
        break missingId;
      }

      id = R.id.guidelineFotaProgress;
      Guideline guidelineFotaProgress = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFotaProgress == null) {
        break missingId;
      }

      id = R.id.helpButton;
      Button helpButton = ViewBindings.findChildViewById(rootView, id);
      if (helpButton == null) {
        break missingId;
      }

      id = R.id.progressView;
      ConstraintLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // This line runs only when all twelve lookups succeeded. The root is passed twice, once as
      // the root and once as cpBgView.
      return new FotaProgressDialogViewBinding((ConstraintLayout) rootView, closeButton,
          cpBgView, cpCardview, cpPbar, cpPercent, cpSubtitle, cpTitle, fotaImageView,
          guidelineFotaButtonsLeft, guidelineFotaImage, guidelineFotaProgress, helpButton,
          progressView);
    }
    // getResourceName turns the int id into a package-qualified entry name. For example, a layout
    // without the progress bar yields a message ending in id/cp_pbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
