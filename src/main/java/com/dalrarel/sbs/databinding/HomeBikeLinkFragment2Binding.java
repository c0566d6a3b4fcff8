/*
 * Binds the home_bike_link_fragment_2 layout: a ConstraintLayout root plus a card, an image, a
 * circular progress indicator and five TextViews, each held in a public final field. inflate
 * inflates the layout detached, optionally adds it to a parent, then calls bind. bind looks up
 * every child by id in a fixed order and either builds the binding or throws naming the first
 * missing id. Nothing in a binding changes after construction.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalrarel.sbs.R;

public final class HomeBikeLinkFragment2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as CardView, so the view under button_scan_bikes must be a CardView or a subclass,
   * otherwise bind throws ClassCastException.
   */
  @NonNull
  public final CardView buttonScanBikes;

  @NonNull
  public final ImageView imBike;

  @NonNull
  public final CircularProgressIndicator progressBarBikes;

  @NonNull
  public final TextView subtitleConnectBike;

  @NonNull
  public final TextView textExplain;

  @NonNull
  public final TextView textHelp;

  @NonNull
  public final TextView textWelcome;

  @NonNull
  public final TextView titleConnectBike;

  /**
   * Private; only bind calls it, after every child was found, passing them in field order.
   */
  private HomeBikeLinkFragment2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView buttonScanBikes, @NonNull ImageView imBike,
      @NonNull CircularProgressIndicator progressBarBikes,
      @NonNull TextView subtitleConnectBike, @NonNull TextView textExplain,
      @NonNull TextView textHelp, @NonNull TextView textWelcome,
      @NonNull TextView titleConnectBike) {
    this.rootView = rootView;
    this.buttonScanBikes = buttonScanBikes;
    this.imBike = imBike;
    this.progressBarBikes = progressBarBikes;
    this.subtitleConnectBike = subtitleConnectBike;
    this.textExplain = textExplain;
    this.textHelp = textHelp;
    this.textWelcome = textWelcome;
    this.titleConnectBike = titleConnectBike;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeBikeLinkFragment2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeBikeLinkFragment2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the inflater returns the new root, then attaches it by hand when asked.
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_bike_link_fragment_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeBikeLinkFragment2Binding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id set for the error below.
    int id;
    // Ids are checked in field order and the first miss ends the block. For example, if text_help
    // and text_welcome are both missing, the error names text_help.
    missingId: {
      id = R.id.button_scan_bikes;
      CardView buttonScanBikes = ViewBindings.findChildViewById(rootView, id);
      if (buttonScanBikes == null) {
        break missingId;
      }

      id = R.id.im_bike;
      ImageView imBike = ViewBindings.findChildViewById(rootView, id);
      if (imBike == null) {
        break missingId;
      }

      // The id progressBarBikes is also used by HomeBikeLinkFragmentBinding. Lookups are limited
      // to this rootView, so the two layouts do not clash.
      id = R.id.progressBarBikes;
      CircularProgressIndicator progressBarBikes = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBikes == null) {
        break missingId;
      }

      id = R.id.subtitle_connect_bike;
      TextView subtitleConnectBike = ViewBindings.findChildViewById(rootView, id);
      if (subtitleConnectBike == null) {
        break missingId;
      }

      id = R.id.text_explain;
      TextView textExplain = ViewBindings.findChildViewById(rootView, id);
      if (textExplain == null) {
        break missingId;
      }

      id = R.id.text_help;
      TextView textHelp = ViewBindings.findChildViewById(rootView, id);
      if (textHelp == null) {
        break missingId;
      }

      id = R.id.text_welcome;
      TextView textWelcome = ViewBindings.findChildViewById(rootView, id);
      if (textWelcome == null) {
        break missingId;
      }

      id = R.id.title_connect_bike;
      TextView titleConnectBike = ViewBindings.findChildViewById(rootView, id);
      if (titleConnectBike == null) {
        break missingId;
      }

      // Reached only when all eight children exist; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new HomeBikeLinkFragment2Binding((ConstraintLayout) rootView, buttonScanBikes, imBike,
          progressBarBikes, subtitleConnectBike, textExplain, textHelp, textWelcome,
          titleConnectBike);
    }
    // Builds the error from the resource name of the last id assigned, which is the lookup that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
