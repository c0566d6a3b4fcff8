/*
 * Binds the bike presettings screen, a ConstraintLayout root holding a toolbar, a scroll view, a
 * fragment container, an info button, a nested ConstraintLayout, a title text, a separator and
 * four custom presettings views. Callers can inflate through either inflate overload or pass an
 * existing tree to bind, and all three paths end in bind. bind resolves eleven ids in order and
 * constructs the binding only when every one is found. A missing view, or one of the wrong type,
 * therefore fails at bind time instead of at first use.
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.dalrarel.sbs.R;
import com.dalrarel.sbs.ui.features.main.home.bike.presettings.assistance.PresettingsAssistanceView;
import com.dalrarel.sbs.ui.features.main.home.bike.presettings.lights.PresettingsLightsView;
import com.dalrarel.sbs.ui.features.main.home.bike.presettings.presets.PresettingsPresetsView;
import com.dalrarel.sbs.ui.features.main.home.bike.presettings.shifters.PresettingsShiftersView;

/**
 * Every public field is final and set once by the constructor, so a binding always refers to the
 * views of the single tree it was built from.
 */
public final class PresettingsBikeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as MaterialToolbar from the Material Components library, so its own methods need no
   * cast.
   */
  @NonNull
  public final MaterialToolbar appToolbar;

  @NonNull
  public final TextView motorMapsInfoTitleText;

  /**
   * Holds only the container view; the binding itself places no fragment inside it.
   */
  @NonNull
  public final FragmentContainerView premiumPackContainer;

  /**
   * The four presettings views are the app's own view classes; bind throws ClassCastException if
   * the layout places another view type under any of these ids.
   */
  @NonNull
  public final PresettingsAssistanceView presettingsAssistanceView;

  @NonNull
  public final ImageButton presettingsInfoBtn;

  @NonNull
  public final ConstraintLayout presettingsInfoCL;

  @NonNull
  public final PresettingsLightsView presettingsLightsView;

  @NonNull
  public final PresettingsPresetsView presettingsPresetsView;

  @NonNull
  public final View presettingsSeparatorPresets;

  @NonNull
  public final PresettingsShiftersView presettingsShiftersView;

  /**
   * Found as a descendant of the root, so this scroll view sits inside the ConstraintLayout rather
   * than being the root.
   */
  @NonNull
  public final NestedScrollView presettingsView;

  /**
   * Private, so instances come only from bind, with all eleven arguments already checked for null.
   */
  private PresettingsBikeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar appToolbar, @NonNull TextView motorMapsInfoTitleText,
      @NonNull FragmentContainerView premiumPackContainer,
      @NonNull PresettingsAssistanceView presettingsAssistanceView,
      @NonNull ImageButton presettingsInfoBtn, @NonNull ConstraintLayout presettingsInfoCL,
      @NonNull PresettingsLightsView presettingsLightsView,
      @NonNull PresettingsPresetsView presettingsPresetsView,
      @NonNull View presettingsSeparatorPresets,
      @NonNull PresettingsShiftersView presettingsShiftersView,
      @NonNull NestedScrollView presettingsView) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.motorMapsInfoTitleText = motorMapsInfoTitleText;
    this.premiumPackContainer = premiumPackContainer;
    this.presettingsAssistanceView = presettingsAssistanceView;
    this.presettingsInfoBtn = presettingsInfoBtn;
    this.presettingsInfoCL = presettingsInfoCL;
    this.presettingsLightsView = presettingsLightsView;
    this.presettingsPresetsView = presettingsPresetsView;
    this.presettingsSeparatorPresets = presettingsSeparatorPresets;
    this.presettingsShiftersView = presettingsShiftersView;
    this.presettingsView = presettingsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresettingsBikeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without layout parameters derived
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresettingsBikeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when present, is used only to build layout parameters; attaching waits for the
    // explicit step below.
    View root = inflater.inflate(R.layout.presettings_bike_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since attachToParent being true leads straight to this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresettingsBikeFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes id before searching and breaks out on null, so after a break id names the
    // first missing view. For example, with premiumPackContainer absent, the block exits at the
    // third check and the remaining eight views are never looked up.
    missingId: {
      id = R.id.appToolbar;
      // findChildViewById is generic in the type of the variable it is assigned to, so a view of
      // another class under this id throws ClassCastException here rather than returning null.
      MaterialToolbar appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.motorMapsInfoTitleText;
      TextView motorMapsInfoTitleText = ViewBindings.findChildViewById(rootView, id);
      if (motorMapsInfoTitleText == null) {
        break missingId;
      }

      id = R.id.premiumPackContainer;
      FragmentContainerView premiumPackContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumPackContainer == null) {
        break missingId;
      }

      id = R.id.presettingsAssistanceView;
      PresettingsAssistanceView presettingsAssistanceView = ViewBindings.findChildViewById(rootView, id);
      if (presettingsAssistanceView == null) {
        break missingId;
      }

      id = R.id.presettingsInfoBtn;
      ImageButton presettingsInfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (presettingsInfoBtn == null) {
        break missingId;
      }

      id = R.id.presettingsInfoCL;
      ConstraintLayout presettingsInfoCL = ViewBindings.findChildViewById(rootView, id);
      if (presettingsInfoCL == null) {
        break missingId;
      }

      id = R.id.presettingsLightsView;
      PresettingsLightsView presettingsLightsView = ViewBindings.findChildViewById(rootView, id);
      if (presettingsLightsView == null) {
        break missingId;
      }

      id = R.id.presettingsPresetsView;
      PresettingsPresetsView presettingsPresetsView = ViewBindings.findChildViewById(rootView, id);
      if (presettingsPresetsView == null) {
        break missingId;
      }

      id = R.id.presettingsSeparatorPresets;
      View presettingsSeparatorPresets = ViewBindings.findChildViewById(rootView, id);
      if (presettingsSeparatorPresets == null) {
        break missingId;
      }

      id = R.id.presettingsShiftersView;
      PresettingsShiftersView presettingsShiftersView = ViewBindings.findChildViewById(rootView, id);
      if (presettingsShiftersView == null) {
        break missingId;
      }

      id = R.id.presettingsView;
      NestedScrollView presettingsView = ViewBindings.findChildViewById(rootView, id);
      if (presettingsView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new PresettingsBikeFragmentBinding((ConstraintLayout) rootView, appToolbar,
          motorMapsInfoTitleText, premiumPackContainer, presettingsAssistanceView,
          presettingsInfoBtn, presettingsInfoCL, presettingsLightsView, presettingsPresetsView,
          presettingsSeparatorPresets, presettingsShiftersView, presettingsView);
    }
    // Converts the numeric id left by the break into its package:type/entry resource name, so the
    // message identifies the layout id instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
