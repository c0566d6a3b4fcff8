/*
 * Binds the home_bike_link_fragment layout to typed fields: its root ConstraintLayout, an image, a
 * plain Button, a MaterialButton, a circular progress indicator and a TextView. inflate inflates
 * the layout detached, attaches it on request, then calls bind. bind finds each of the five
 * children by id in order, then either builds the binding or throws with the first missing id's
 * resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalrarel.sbs.R;

public final class HomeBikeLinkFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bikeConnImage;

  /**
   * MaterialButton extends Button, so a MaterialButton under helpTextLinkView still binds. A plain
   * Button under ivButtonScanBikes makes bind throw ClassCastException.
   */
  @NonNull
  public final Button helpTextLinkView;

  @NonNull
  public final MaterialButton ivButtonScanBikes;

  @NonNull
  public final CircularProgressIndicator progressBarBikes;

  @NonNull
  public final TextView tvTextExplain;

  private HomeBikeLinkFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bikeConnImage, @NonNull Button helpTextLinkView,
      @NonNull MaterialButton ivButtonScanBikes,
      @NonNull CircularProgressIndicator progressBarBikes, @NonNull TextView tvTextExplain) {
    this.rootView = rootView;
    this.bikeConnImage = bikeConnImage;
    this.helpTextLinkView = helpTextLinkView;
    this.ivButtonScanBikes = ivButtonScanBikes;
    this.progressBarBikes = progressBarBikes;
    this.tvTextExplain = tvTextExplain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBikeLinkFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBikeLinkFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root. The separate addView then
    // attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_bike_link_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBikeLinkFragmentBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    // The first of the five lookups to return null ends the block. For example, with
    // progressBarBikes missing, bikeConnImage, helpTextLinkView and ivButtonScanBikes are found
    // first and the error names progressBarBikes.
    missingId: {
      id = R.id.bikeConnImage;
      ImageView bikeConnImage = ViewBindings.findChildViewById(rootView, id);
      if (bikeConnImage == null) {
        break missingId;
      }

      id = R.id.helpTextLinkView;
      Button helpTextLinkView = ViewBindings.findChildViewById(rootView, id);
      if (helpTextLinkView == null) {
        break missingId;
      }

      id = R.id.ivButtonScanBikes;
      MaterialButton ivButtonScanBikes = ViewBindings.findChildViewById(rootView, id);
      if (ivButtonScanBikes == null) {
        break missingId;
      }

      id = R.id.progressBarBikes;
      CircularProgressIndicator progressBarBikes = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBikes == null) {
        break missingId;
      }

      id = R.id.tvTextExplain;
      TextView tvTextExplain = ViewBindings.findChildViewById(rootView, id);
      if (tvTextExplain == null) {
        break missingId;
      }

      // Reached only when all five children exist; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new HomeBikeLinkFragmentBinding((ConstraintLayout) rootView, bikeConnImage,
          helpTextLinkView, ivButtonScanBikes, progressBarBikes, tvTextExplain);
    }
    // id still holds the failed lookup's value, so getResourceName names that view rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
