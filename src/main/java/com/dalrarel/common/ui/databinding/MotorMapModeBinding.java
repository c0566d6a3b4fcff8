/*
 * Binds motor_map_mode, a ConstraintLayout holding a CardView, an ImageView and a mode-name
 * TextView, to typed fields. inflate creates the tree, optionally attaches it, and passes the root
 * to bind. bind looks up icon_bg, icon_image and text_mode_name in that order and throws a
 * NullPointerException naming the first one not found.
 */
package com.dalrarel.common.ui.databinding;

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

import com.dalrarel.common.ui.R;

public final class MotorMapModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView iconBg;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView textModeName;

  /**
   * Private, so every instance is built by bind once all three children are found.
   */
  private MotorMapModeBinding(@NonNull ConstraintLayout rootView, @NonNull CardView iconBg,
      @NonNull ImageView iconImage, @NonNull TextView textModeName) {
    this.rootView = rootView;
    this.iconBg = iconBg;
    this.iconImage = iconImage;
    this.textModeName = textModeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MotorMapModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotorMapModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated ConstraintLayout, not parent, is returned for bind to
    // search.
    View root = inflater.inflate(R.layout.motor_map_mode, parent, false);
    // A true value requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotorMapModeBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it below.
    int id;
    missingId: {
      // Snake-case resource ids map to camel-case fields. A failure message shows the resource
      // spelling, for example ending in id/icon_image when that lookup fails.
      id = R.id.icon_bg;
      CardView iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.text_mode_name;
      TextView textModeName = ViewBindings.findChildViewById(rootView, id);
      if (textModeName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MotorMapModeBinding((ConstraintLayout) rootView, iconBg, iconImage, textModeName);
    }
    // id still holds the lookup that failed, and getResourceName turns it into the name shown in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
