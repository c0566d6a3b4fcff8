/*
 * Inflates or wraps the heart_rate_buttons_state_fragment layout: a ConstraintLayout root holding
 * an AutoAssistButton, a MaterialButton and a Guideline. bind resolves the three children by ID in
 * the order autoAssistBtn, guidelineVerticalButtons, hrSensorBtn and builds the holder only when
 * all are found. The first missing one ends bind with a NullPointerException carrying its resource
 * name.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.dalrarel.sbs.R;
import com.dalrarel.sbs.ui.features.main.monitor.heartrate.monitor.state.AutoAssistButton;

/**
 * The private constructor leaves bind as the only way to get an instance.
 */
public final class HeartRateButtonsStateFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoAssistButton autoAssistBtn;

  @NonNull
  public final Guideline guidelineVerticalButtons;

  @NonNull
  public final MaterialButton hrSensorBtn;

  private HeartRateButtonsStateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoAssistButton autoAssistBtn, @NonNull Guideline guidelineVerticalButtons,
      @NonNull MaterialButton hrSensorBtn) {
    this.rootView = rootView;
    this.autoAssistBtn = autoAssistBtn;
    this.guidelineVerticalButtons = guidelineVerticalButtons;
    this.hrSensorBtn = hrSensorBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartRateButtonsStateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartRateButtonsStateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind, while parent can
    // still supply layout params.
    View root = inflater.inflate(R.layout.heart_rate_buttons_state_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartRateButtonsStateFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Example: with autoAssistBtn present but both later views missing, id is
    // R.id.guidelineVerticalButtons when the block breaks, so that name is reported.
    missingId: {
      id = R.id.autoAssistBtn;
      // findChildViewById is generic, so the result's type comes from this assignment; a view with
      // this ID but an unrelated type raises ClassCastException here instead of the missing-view
      // error.
      AutoAssistButton autoAssistBtn = ViewBindings.findChildViewById(rootView, id);
      if (autoAssistBtn == null) {
        break missingId;
      }

      id = R.id.guidelineVerticalButtons;
      Guideline guidelineVerticalButtons = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalButtons == null) {
        break missingId;
      }

      id = R.id.hrSensorBtn;
      MaterialButton hrSensorBtn = ViewBindings.findChildViewById(rootView, id);
      if (hrSensorBtn == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast throws ClassCastException if
      // it is not a ConstraintLayout.
      return new HeartRateButtonsStateFragmentBinding((ConstraintLayout) rootView, autoAssistBtn,
          guidelineVerticalButtons, hrSensorBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
