/*
 * Gives typed access to the onboarding_fragment layout: a ConstraintLayout root holding a toolbar
 * include, a guideline, a TabLayout and a ViewPager2. inflate builds the tree and passes its root
 * to bind. bind resolves each required child in a fixed order and stops at the first one absent.
 * The toolbar view it finds is wrapped by the common UI module's toolbar binding. contentBoard is
 * not a separate view but the root itself, so it and getRoot refer to the same object.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalrarel.common.ui.databinding.OnboardingAppToolbarLayoutBinding;
import com.dalrarel.sbs.R;

public final class OnboardingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OnboardingAppToolbarLayoutBinding appToolbar;

  /**
   * Same object as rootView, typed as ConstraintLayout through the cast in bind.
   */
  @NonNull
  public final ConstraintLayout contentBoard;

  @NonNull
  public final Guideline guideleMaxHeightImage;

  @NonNull
  public final TabLayout tabDots;

  @NonNull
  public final ViewPager2 viewPagerBoard;

  private OnboardingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull OnboardingAppToolbarLayoutBinding appToolbar,
      @NonNull ConstraintLayout contentBoard, @NonNull Guideline guideleMaxHeightImage,
      @NonNull TabLayout tabDots, @NonNull ViewPager2 viewPagerBoard) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.contentBoard = contentBoard;
    this.guideleMaxHeightImage = guideleMaxHeightImage;
    this.tabDots = tabDots;
    this.viewPagerBoard = viewPagerBoard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the add is done by hand below. This way bind receives the inflated
    // root rather than the parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.onboarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingFragmentBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appToolbar;
      // Found as a plain View because it is the root of an included layout; it is wrapped on the
      // next step.
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      // Hands the include's root to the toolbar binding class. The toolbar's inner views are
      // reached through appToolbar, not through fields of this class.
      OnboardingAppToolbarLayoutBinding binding_appToolbar = OnboardingAppToolbarLayoutBinding.bind(appToolbar);

      // Taken by casting the root rather than by lookup. The child search only looks below
      // rootView, so it would not match the root's own id.
      ConstraintLayout contentBoard = (ConstraintLayout) rootView;

      id = R.id.guideleMaxHeightImage;
      Guideline guideleMaxHeightImage = ViewBindings.findChildViewById(rootView, id);
      if (guideleMaxHeightImage == null) {
        break missingId;
      }

      id = R.id.tabDots;
      TabLayout tabDots = ViewBindings.findChildViewById(rootView, id);
      if (tabDots == null) {
        break missingId;
      }

      id = R.id.viewPagerBoard;
      ViewPager2 viewPagerBoard = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerBoard == null) {
        break missingId;
      }

      return new OnboardingFragmentBinding((ConstraintLayout) rootView, binding_appToolbar,
          contentBoard, guideleMaxHeightImage, tabDots, viewPagerBoard);
    }
    // Example: if tabDots is absent, appToolbar and the guideline were already found and
    // viewPagerBoard is never looked up. id then holds R.id.tabDots, so the message ends with
    // id/tabDots.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
