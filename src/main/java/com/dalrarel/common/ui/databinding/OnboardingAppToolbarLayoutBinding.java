/*
 * Wraps the onboarding_app_toolbar_layout layout, whose root is a MaterialToolbar and which
 * exposes no child views. The inflate overloads both end in bind, which only checks for null and
 * casts the root.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.dalrarel.common.ui.R;

public final class OnboardingAppToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialToolbar rootView;

  private OnboardingAppToolbarLayoutBinding(@NonNull MaterialToolbar rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialToolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static OnboardingAppToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnboardingAppToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the toolbar itself, not the parent; attachToParent
    // is honoured just below.
    View root = inflater.inflate(R.layout.onboarding_app_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnboardingAppToolbarLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with ClassCastException.
    return new OnboardingAppToolbarLayoutBinding((MaterialToolbar) rootView);
  }
}
