/*
 * Maps output_power_buttons_state_fragment to typed fields: a ConstraintLayout root, a Guideline
 * and two MaterialButtons. bind looks up the guideline, then the motor preset button, then the
 * smart assist button. Only when all three are present does it build the holder; otherwise it
 * reports the first missing id. The guideline is required like any other child, even though a
 * Guideline draws nothing and only serves as a constraint anchor.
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

public final class OutputPowerButtonsStateFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineVerticalButtons;

  @NonNull
  public final MaterialButton motorPresetBtn;

  @NonNull
  public final MaterialButton smartAssistBtn;

  private OutputPowerButtonsStateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineVerticalButtons, @NonNull MaterialButton motorPresetBtn,
      @NonNull MaterialButton smartAssistBtn) {
    this.rootView = rootView;
    this.guidelineVerticalButtons = guidelineVerticalButtons;
    this.motorPresetBtn = motorPresetBtn;
    this.smartAssistBtn = smartAssistBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutputPowerButtonsStateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller must add getRoot to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutputPowerButtonsStateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind receives the ConstraintLayout root; when attachToParent
    // is set, the add happens on the next step.
    View root = inflater.inflate(R.layout.output_power_buttons_state_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutputPowerButtonsStateFragmentBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.guidelineVerticalButtons;
      // Found through the child search like the buttons, so a layout without this guideline fails
      // even if both buttons exist.
      Guideline guidelineVerticalButtons = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVerticalButtons == null) {
        break missingId;
      }

      id = R.id.motorPresetBtn;
      MaterialButton motorPresetBtn = ViewBindings.findChildViewById(rootView, id);
      if (motorPresetBtn == null) {
        break missingId;
      }

      id = R.id.smartAssistBtn;
      MaterialButton smartAssistBtn = ViewBindings.findChildViewById(rootView, id);
      if (smartAssistBtn == null) {
        break missingId;
      }

      // The two buttons share a type, so only the argument order ties motorPresetBtn and
      // smartAssistBtn to the right fields.
      return new OutputPowerButtonsStateFragmentBinding((ConstraintLayout) rootView,
          guidelineVerticalButtons, motorPresetBtn, smartAssistBtn);
    }
    // Example: if smartAssistBtn is absent, the guideline and motorPresetBtn were found, id holds
    // R.id.smartAssistBtn, and the message ends in id/smartAssistBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
