/*
 * Holds typed references to the views of the info_ebike_fota_indicator layout, so callers reach
 * its texts, image, guidelines and update button without looking them up. An instance comes only
 * from inflate or bind. inflate turns the layout resource into a view tree and hands it to bind.
 * bind finds each required child by id, then passes all of them to the private constructor. The
 * fields are final and set once, so an instance stays tied to the tree it was bound to.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class InfoEbikeFotaIndicatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView fotaBody;

  @NonNull
  public final ImageView fotaImageView;

  @NonNull
  public final TextView fotaSubTitle;

  @NonNull
  public final TextView fotaTitle;

  @NonNull
  public final Guideline guidelineFotaButtons;

  @NonNull
  public final Guideline guidelineFotaImage;

  /**
   * Same object as rootView. bind fills it by casting the root, because the container is the root
   * and not one of its children.
   */
  @NonNull
  public final ConstraintLayout infoEbikeFotaContent;

  @NonNull
  public final Button updateEbikeButton;

  private InfoEbikeFotaIndicatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView fotaBody, @NonNull ImageView fotaImageView,
      @NonNull TextView fotaSubTitle, @NonNull TextView fotaTitle,
      @NonNull Guideline guidelineFotaButtons, @NonNull Guideline guidelineFotaImage,
      @NonNull ConstraintLayout infoEbikeFotaContent, @NonNull Button updateEbikeButton) {
    this.rootView = rootView;
    this.fotaBody = fotaBody;
    this.fotaImageView = fotaImageView;
    this.fotaSubTitle = fotaSubTitle;
    this.fotaTitle = fotaTitle;
    this.guidelineFotaButtons = guidelineFotaButtons;
    this.guidelineFotaImage = guidelineFotaImage;
    this.infoEbikeFotaContent = infoEbikeFotaContent;
    this.updateEbikeButton = updateEbikeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoEbikeFotaIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the returned root belongs to no container
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoEbikeFotaIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout parameters for the root can come from it. Attachment is
    // forced false here and done by addView below, so inflate returns the inflated root and not
    // the parent. With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.info_ebike_fota_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoEbikeFotaIndicatorBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.fotaBody;
      TextView fotaBody = ViewBindings.findChildViewById(rootView, id);
      if (fotaBody == null) {
        break missingId;
      }

      id = R.id.fotaImageView;
      ImageView fotaImageView = ViewBindings.findChildViewById(rootView, id);
      if (fotaImageView == null) {
        break missingId;
      }

      id = R.id.fotaSubTitle;
      TextView fotaSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (fotaSubTitle == null) {
        break missingId;
      }

      id = R.id.fotaTitle;
      TextView fotaTitle = ViewBindings.findChildViewById(rootView, id);
      if (fotaTitle == null) {
        break missingId;
      }

      id = R.id.guidelineFotaButtons;
      Guideline guidelineFotaButtons = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFotaButtons == null) {
        break missingId;
      }

      id = R.id.guidelineFotaImage;
      Guideline guidelineFotaImage = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFotaImage == null) {
        break missingId;
      }

      // A cast, not a lookup: ViewBindings.findChildViewById searches only below the given view,
      // so it would never match the root itself. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the button is checked.
      ConstraintLayout infoEbikeFotaContent = (ConstraintLayout) rootView;

      id = R.id.updateEbikeButton;
      Button updateEbikeButton = ViewBindings.findChildViewById(rootView, id);
      if (updateEbikeButton == null) {
        break missingId;
      }

      return new InfoEbikeFotaIndicatorBinding((ConstraintLayout) rootView, fotaBody, fotaImageView,
          fotaSubTitle, fotaTitle, guidelineFotaButtons, guidelineFotaImage, infoEbikeFotaContent,
          updateEbikeButton);
    }
    // If fotaTitle is absent, id still holds R.id.fotaTitle when the block is left, and
    // getResourceName gives its package:type/entry name, ending in id/fotaTitle, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
