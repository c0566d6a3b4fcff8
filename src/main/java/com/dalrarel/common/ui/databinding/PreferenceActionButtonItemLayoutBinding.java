/*
 * Binds the preference_action_button_item_layout layout, a ConstraintLayout root holding one
 * Button. The short inflate overload calls the long one with no parent, that one inflates and
 * optionally attaches, and bind finds the button and builds the holder; the binding only stores
 * references and shares no other state.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class PreferenceActionButtonItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonPreferenceView;

  private PreferenceActionButtonItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonPreferenceView) {
    this.rootView = rootView;
    this.buttonPreferenceView = buttonPreferenceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceActionButtonItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceActionButtonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the item's root, which bind needs; the parent,
    // if given, only supplies layout params here.
    View root = inflater.inflate(R.layout.preference_action_button_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceActionButtonItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.buttonPreferenceView;
      Button buttonPreferenceView = ViewBindings.findChildViewById(rootView, id);
      if (buttonPreferenceView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new PreferenceActionButtonItemLayoutBinding((ConstraintLayout) rootView,
          buttonPreferenceView);
    }
    // Only a failed lookup gets here, so id still names buttonPreferenceView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
