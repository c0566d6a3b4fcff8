/*
 * Binds the layout_motor_map_selector layout: a LinearLayout root holding five sections, each
 * exposed as a nested MotorMapModeBinding rather than a plain view. bind finds each section by id
 * and passes it at once to MotorMapModeBinding.bind, so each section is bound before the next id
 * is checked. The first section missing, checked in eco, lab, reset, sport, urban order, ends the
 * process with an exception naming its id.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class LayoutMotorMapSelectorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field holds the binding built from the mode_eco section, not the section view itself.
   */
  @NonNull
  public final MotorMapModeBinding modeEco;

  @NonNull
  public final MotorMapModeBinding modeLab;

  @NonNull
  public final MotorMapModeBinding modeReset;

  @NonNull
  public final MotorMapModeBinding modeSport;

  @NonNull
  public final MotorMapModeBinding modeUrban;

  private LayoutMotorMapSelectorBinding(@NonNull LinearLayout rootView,
      @NonNull MotorMapModeBinding modeEco, @NonNull MotorMapModeBinding modeLab,
      @NonNull MotorMapModeBinding modeReset, @NonNull MotorMapModeBinding modeSport,
      @NonNull MotorMapModeBinding modeUrban) {
    this.rootView = rootView;
    this.modeEco = modeEco;
    this.modeLab = modeLab;
    this.modeReset = modeReset;
    this.modeSport = modeSport;
    this.modeUrban = modeUrban;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMotorMapSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMotorMapSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached so that bind receives the layout root. parent still supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_motor_map_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMotorMapSelectorBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.mode_eco;
      // The section is looked up as a plain View because the typed binding is handed to
      // MotorMapModeBinding.bind below.
      View modeEco = ViewBindings.findChildViewById(rootView, id);
      if (modeEco == null) {
        break missingId;
      }
      // Any exception thrown by this nested bind propagates straight out of this method, before
      // the later sections are looked up.
      MotorMapModeBinding binding_modeEco = MotorMapModeBinding.bind(modeEco);

      id = R.id.mode_lab;
      View modeLab = ViewBindings.findChildViewById(rootView, id);
      if (modeLab == null) {
        break missingId;
      }
      MotorMapModeBinding binding_modeLab = MotorMapModeBinding.bind(modeLab);

      id = R.id.mode_reset;
      View modeReset = ViewBindings.findChildViewById(rootView, id);
      if (modeReset == null) {
        break missingId;
      }
      MotorMapModeBinding binding_modeReset = MotorMapModeBinding.bind(modeReset);

      id = R.id.mode_sport;
      View modeSport = ViewBindings.findChildViewById(rootView, id);
      if (modeSport == null) {
        break missingId;
      }
      MotorMapModeBinding binding_modeSport = MotorMapModeBinding.bind(modeSport);

      id = R.id.mode_urban;
      View modeUrban = ViewBindings.findChildViewById(rootView, id);
      if (modeUrban == null) {
        break missingId;
      }
      MotorMapModeBinding binding_modeUrban = MotorMapModeBinding.bind(modeUrban);

      // The LinearLayout cast happens only after all five sections are bound, so a root of another
      // type fails with ClassCastException at this point.
      return new LayoutMotorMapSelectorBinding((LinearLayout) rootView, binding_modeEco,
          binding_modeLab, binding_modeReset, binding_modeSport, binding_modeUrban);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
