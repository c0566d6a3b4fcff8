/*
 * Gives typed access to the views of the engine_map_x20_fragment layout, which bind collects in
 * one pass over fifteen required ids. Every field is a plain view reference, including the
 * toolbar, which is held directly as a MaterialToolbar rather than through an included-layout
 * binding. Both inflate overloads end in bind. bind either returns a fully populated instance or
 * throws naming the first id it could not find. The field order, the constructor parameters and
 * the final constructor call in bind must stay aligned.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalrarel.common.ui.core.platform.component.motormap.MotorMapModeView;
import com.dalrarel.common.ui.core.platform.component.motormap.MotorMapSelectorView;
import com.dalrarel.sbs.R;

public final class EngineMapX20FragmentBinding implements ViewBinding {
  /**
   * The top view, exposed only through getRoot; bind casts the received root to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accelerationText;

  /**
   * Typed as MaterialToolbar itself, so any other view type under this id fails with a
   * ClassCastException during the lookup in bind.
   */
  @NonNull
  public final MaterialToolbar appToolbar;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final ImageButton infoBtn;

  @NonNull
  public final CircularProgressIndicator loadingBars;

  /**
   * modeLevels and modeSelector use the app's own view classes. The lookup casts to them, so the
   * layout must declare these types, or subclasses, under mode_levels and mode_selector.
   */
  @NonNull
  public final MotorMapModeView modeLevels;

  @NonNull
  public final MotorMapSelectorView modeSelector;

  /**
   * motorCL and motorInfoCL are nested ConstraintLayouts found by id. They are separate objects
   * from the root, although it is also a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout motorCL;

  @NonNull
  public final ConstraintLayout motorInfoCL;

  @NonNull
  public final TextView motorMapsInfoTitleText;

  @NonNull
  public final TextView peakPowerText;

  @NonNull
  public final FragmentContainerView premiumPackContainer;

  @NonNull
  public final CircularProgressIndicator progressSaving;

  @NonNull
  public final TextView reactivenessText;

  @NonNull
  public final TextView subtitle;

  /**
   * Arguments arrive positionally from bind. Several share a type (six TextViews, two
   * CircularProgressIndicators, two ConstraintLayouts besides the root), so swapping two of them
   * would still compile while wiring the wrong views.
   */
  private EngineMapX20FragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accelerationText, @NonNull MaterialToolbar appToolbar,
      @NonNull MaterialButton buttonSave, @NonNull ImageButton infoBtn,
      @NonNull CircularProgressIndicator loadingBars, @NonNull MotorMapModeView modeLevels,
      @NonNull MotorMapSelectorView modeSelector, @NonNull ConstraintLayout motorCL,
      @NonNull ConstraintLayout motorInfoCL, @NonNull TextView motorMapsInfoTitleText,
      @NonNull TextView peakPowerText, @NonNull FragmentContainerView premiumPackContainer,
      @NonNull CircularProgressIndicator progressSaving, @NonNull TextView reactivenessText,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.accelerationText = accelerationText;
    this.appToolbar = appToolbar;
    this.buttonSave = buttonSave;
    this.infoBtn = infoBtn;
    this.loadingBars = loadingBars;
    this.modeLevels = modeLevels;
    this.modeSelector = modeSelector;
    this.motorCL = motorCL;
    this.motorInfoCL = motorInfoCL;
    this.motorMapsInfoTitleText = motorMapsInfoTitleText;
    this.peakPowerText = peakPowerText;
    this.premiumPackContainer = premiumPackContainer;
    this.progressSaving = progressSaving;
    this.reactivenessText = reactivenessText;
    this.subtitle = subtitle;
  }

  /**
   * Returns the root object that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root has no parent-derived layout params
   * yet.
   */
  @NonNull
  public static EngineMapX20FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation; adding happens separately when
   * attachToParent is true. A null parent with attachToParent true throws a NullPointerException
   * at addView.
   */
  @NonNull
  public static EngineMapX20FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.engine_map_x20_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null, leaving id set to the id that failed.
   * For example, if only subtitle is absent, the first fourteen lookups succeed, id ends as
   * R.id.subtitle, and the exception names that entry.
   */
  @NonNull
  public static EngineMapX20FragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.accelerationText;
      TextView accelerationText = ViewBindings.findChildViewById(rootView, id);
      if (accelerationText == null) {
        break missingId;
      }

      id = R.id.appToolbar;
      MaterialToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      ImageButton infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.loadingBars;
      CircularProgressIndicator loadingBars = ViewBindings.findChildViewById(rootView, id);
      if (loadingBars == null) {
        break missingId;
      }

      // The ids use underscores (mode_levels, mode_selector) while the fields are camelCase.
      // Renaming either side means updating this mapping by hand.
      id = R.id.mode_levels;
      MotorMapModeView modeLevels = ViewBindings.findChildViewById(rootView, id);
      if (modeLevels == null) {
        break missingId;
      }

      id = R.id.mode_selector;
      MotorMapSelectorView modeSelector = ViewBindings.findChildViewById(rootView, id);
      if (modeSelector == null) {
        break missingId;
      }

      id = R.id.motorCL;
      ConstraintLayout motorCL = ViewBindings.findChildViewById(rootView, id);
      if (motorCL == null) {
        break missingId;
      }

      id = R.id.motorInfoCL;
      ConstraintLayout motorInfoCL = ViewBindings.findChildViewById(rootView, id);
      if (motorInfoCL == null) {
        break missingId;
      }

      id = R.id.motorMapsInfoTitleText;
      TextView motorMapsInfoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (motorMapsInfoTitleText == null) {
        break missingId;
      }

      id = R.id.peakPowerText;
      TextView peakPowerText = ViewBindings.findChildViewById(rootView, id);
      if (peakPowerText == null) {
        break missingId;
      }

      id = R.id.premiumPackContainer;
      FragmentContainerView premiumPackContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumPackContainer == null) {
        break missingId;
      }

      id = R.id.progressSaving;
      CircularProgressIndicator progressSaving = ViewBindings.findChildViewById(rootView, id);
      if (progressSaving == null) {
        break missingId;
      }

      id = R.id.reactivenessText;
      TextView reactivenessText = ViewBindings.findChildViewById(rootView, id);
      if (reactivenessText == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null. The root cast happens here, after
      // the children were found.
      return new EngineMapX20FragmentBinding((ConstraintLayout) rootView, accelerationText,
          appToolbar, buttonSave, infoBtn, loadingBars, modeLevels, modeSelector, motorCL,
          motorInfoCL, motorMapsInfoTitleText, peakPowerText, premiumPackContainer, progressSaving,
          reactivenessText, subtitle);
    }
    // Resolves the last stored id to its resource name for the exception message. This runs only
    // after a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
