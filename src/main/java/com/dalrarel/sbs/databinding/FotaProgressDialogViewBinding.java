/*
 * Inflates or wraps the fota_progress_dialog_view layout and gives callers typed references to its
 * views. Both inflate overloads lead into bind. bind looks up each required child by resource ID
 * in a fixed order and builds the holder only if all of them are present; the first absent one
 * stops it with a NullPointerException naming that resource. The root ConstraintLayout also serves
 * as cpBgView, so both references point at the same object. All fields are final and set once in
 * the private constructor.
 */
package com.dalrarel.sbs.databinding;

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
import com.dalrarel.sbs.R;

/**
 * The constructor is private, so instances come only from bind; a holder keeps every bound view in
 * the tree reachable.
 */
public final class FotaProgressDialogViewBinding implements ViewBinding {
  /**
   * Same object as cpBgView; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button closeButton;

  /**
   * Not found by a child lookup: bind sets this to the root itself, so anything done to it is done
   * to the whole layout.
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

  @NonNull
  public final Guideline guidelineFotaButtonsLeft;

  @NonNull
  public final Guideline guidelineFotaImage;

  @NonNull
  public final Guideline guidelineFotaProgress;

  @NonNull
  public final Button helpButton;

  @NonNull
  public final ConstraintLayout progressView;

  /**
   * Only stores references; bind has already rejected every missing view, so each argument here is
   * non-null.
   */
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
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FotaProgressDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's own root rather than parent, which
    // is what bind casts; parent still supplies layout params.
    View root = inflater.inflate(R.layout.fota_progress_dialog_view, parent, false);
    // With attachToParent true, parent must be non-null or addView throws NullPointerException;
    // attaching happens before bind, so a root with a missing child is still added to parent when
    // bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FotaProgressDialogViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block is the single failure path: a failed lookup breaks out to the throw
    // below, with id still holding the ID that was being searched.
    missingId: {
      id = R.id.closeButton;
      // Lookups run in field order, and only the first absent view is reported.
      Button closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // The background view is the root layout itself.
      ConstraintLayout cpBgView = (ConstraintLayout) rootView;

      // Example: if cp_cardview and cp_pbar are both missing, id is R.id.cp_cardview when the
      // break happens, so the message names cp_cardview and cp_pbar goes unreported.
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
      // This is a nested ConstraintLayout found as a child, distinct from the root that cpBgView
      // refers to.
      ConstraintLayout progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The root is passed twice, directly and through cpBgView; a root that is not a
      // ConstraintLayout has already thrown ClassCastException at the cast made for cpBgView.
      return new FotaProgressDialogViewBinding((ConstraintLayout) rootView, closeButton,
          cpBgView, cpCardview, cpPbar, cpPercent, cpSubtitle, cpTitle, fotaImageView,
          guidelineFotaButtonsLeft, guidelineFotaImage, guidelineFotaProgress, helpButton,
          progressView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
