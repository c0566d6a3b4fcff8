/*
 * Binds the health_tutorial_fragment_layout layout, whose root is itself a
 * HealthTutorialViewFlipper. bind finds the included intro layout by ID and passes it to
 * HealthTutorialIntroLayoutBinding.bind, so this holder exposes the intro's views through a nested
 * binding. The root is exposed twice, through getRoot() and through viewFlipper.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;
import com.dalrarel.sbs.ui.features.main.monitor.heartrate.tutorial.HealthTutorialViewFlipper;

public final class HealthTutorialFragmentLayoutBinding implements ViewBinding {
  @NonNull
  private final HealthTutorialViewFlipper rootView;

  @NonNull
  public final HealthTutorialIntroLayoutBinding introView;

  @NonNull
  public final HealthTutorialViewFlipper viewFlipper;

  private HealthTutorialFragmentLayoutBinding(@NonNull HealthTutorialViewFlipper rootView,
      @NonNull HealthTutorialIntroLayoutBinding introView,
      @NonNull HealthTutorialViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.introView = introView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public HealthTutorialViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthTutorialFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthTutorialFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.health_tutorial_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthTutorialFragmentLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.introView;
      // The include is looked up as a plain View because its own binding does the typed lookups of
      // its children.
      View introView = ViewBindings.findChildViewById(rootView, id);
      if (introView == null) {
        break missingId;
      }
      // A missing view inside the included layout throws from the nested bind, with that child's
      // ID in the message, before this method reaches its own throw.
      HealthTutorialIntroLayoutBinding binding_introView = HealthTutorialIntroLayoutBinding.bind(introView);

      // No lookup: the flipper is the root, so viewFlipper and getRoot() return the same object,
      // and a root of another type throws ClassCastException here.
      HealthTutorialViewFlipper viewFlipper = (HealthTutorialViewFlipper) rootView;

      return new HealthTutorialFragmentLayoutBinding((HealthTutorialViewFlipper) rootView,
          binding_introView, viewFlipper);
    }
    // Reached only when the include itself is absent, so the message always names introView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
