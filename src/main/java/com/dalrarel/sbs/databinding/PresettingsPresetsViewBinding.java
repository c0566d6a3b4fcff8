/*
 * Binds the presettings_presets_view layout to typed fields: a LinearLayout root, two icons, a
 * RelativeLayout button with its text, a subtitle and a title. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up each child by id in a fixed order. It then
 * either builds the binding or throws, naming the first id it could not find. Instances are made
 * only through bind, so each public field is set once, in the constructor, to a view that bind
 * found.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class PresettingsPresetsViewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView presetsLeftIcon;

  @NonNull
  public final RelativeLayout presetsMotorMapsBtn;

  @NonNull
  public final TextView presetsMotorMapsTv;

  @NonNull
  public final ImageView presetsRightIcon;

  @NonNull
  public final TextView presettingsPresetsSubtitle;

  @NonNull
  public final TextView presettingsPresetsTitle;

  /**
   * Private so that callers go through bind, which checks that each view exists before any field
   * is assigned.
   */
  private PresettingsPresetsViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView presetsLeftIcon, @NonNull RelativeLayout presetsMotorMapsBtn,
      @NonNull TextView presetsMotorMapsTv, @NonNull ImageView presetsRightIcon,
      @NonNull TextView presettingsPresetsSubtitle, @NonNull TextView presettingsPresetsTitle) {
    this.rootView = rootView;
    this.presetsLeftIcon = presetsLeftIcon;
    this.presetsMotorMapsBtn = presetsMotorMapsBtn;
    this.presetsMotorMapsTv = presetsMotorMapsTv;
    this.presetsRightIcon = presetsRightIcon;
    this.presettingsPresetsSubtitle = presettingsPresetsSubtitle;
    this.presettingsPresetsTitle = presettingsPresetsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it.
   */
  @NonNull
  public static PresettingsPresetsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresettingsPresetsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attachToParent is set, because LayoutInflater would otherwise
    // return the parent instead of the inflated root. Passing parent still lets it build layout
    // params for the root. Attaching is done by hand below, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.presettings_presets_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresettingsPresetsViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in field order, so when several views are missing the error names the first one.
    // For example, if presetsLeftIcon is found and presetsMotorMapsBtn is not, id still holds
    // R.id.presetsMotorMapsBtn when the block is left.
    missingId: {
      id = R.id.presetsLeftIcon;
      ImageView presetsLeftIcon = ViewBindings.findChildViewById(rootView, id);
      if (presetsLeftIcon == null) {
        break missingId;
      }

      id = R.id.presetsMotorMapsBtn;
      RelativeLayout presetsMotorMapsBtn = ViewBindings.findChildViewById(rootView, id);
      if (presetsMotorMapsBtn == null) {
        break missingId;
      }

      id = R.id.presetsMotorMapsTv;
      TextView presetsMotorMapsTv = ViewBindings.findChildViewById(rootView, id);
      if (presetsMotorMapsTv == null) {
        break missingId;
      }

      id = R.id.presetsRightIcon;
      ImageView presetsRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (presetsRightIcon == null) {
        break missingId;
      }

      id = R.id.presettingsPresetsSubtitle;
      TextView presettingsPresetsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (presettingsPresetsSubtitle == null) {
        break missingId;
      }

      id = R.id.presettingsPresetsTitle;
      TextView presettingsPresetsTitle = ViewBindings.findChildViewById(rootView, id);
      if (presettingsPresetsTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new PresettingsPresetsViewBinding((LinearLayout) rootView, presetsLeftIcon,
          presetsMotorMapsBtn, presetsMotorMapsTv, presetsRightIcon, presettingsPresetsSubtitle,
          presettingsPresetsTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
