/*
 * Holds typed references to the views of the motor_map_x20_componet layout: a ConstraintLayout
 * root, a LinearLayout and a TextView. Callers either inflate the layout through one of the
 * inflate overloads, which end in bind, or pass an already inflated root straight to bind. bind
 * checks both children and builds the holder, or throws naming the first missing one.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class MotorMapX20ComponetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentParams;

  @NonNull
  public final TextView titleLevel;

  private MotorMapX20ComponetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentParams, @NonNull TextView titleLevel) {
    this.rootView = rootView;
    this.contentParams = contentParams;
    this.titleLevel = titleLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MotorMapX20ComponetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MotorMapX20ComponetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is then done by hand.
    View root = inflater.inflate(R.layout.motor_map_x20_componet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MotorMapX20ComponetBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.contentParams;
      LinearLayout contentParams = ViewBindings.findChildViewById(rootView, id);
      if (contentParams == null) {
        break missingId;
      }

      id = R.id.titleLevel;
      TextView titleLevel = ViewBindings.findChildViewById(rootView, id);
      if (titleLevel == null) {
        break missingId;
      }

      return new MotorMapX20ComponetBinding((ConstraintLayout) rootView, contentParams,
          titleLevel);
    }
    // Reached only by a break, so id holds the child that was looked up last and not found;
    // getResourceName yields its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
