/*
 * Binds the landing_onboarding_fragment layout, whose NestedScrollView root wraps a
 * ConstraintLayout container holding two images, two buttons, a Guideline and three text views.
 * inflate produces the view, and bind resolves each child id in a fixed order. bind stops at the
 * first missing child and throws with its resource name. Unlike LandingFragmentBinding, container
 * here is an inner view found by its own id, not the root.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class LandingOnboardingFragmentBinding implements ViewBinding {
  /**
   * This is the scrolling root that getRoot returns, and it is a different object from container.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView biometryImageView;

  /**
   * The layout must give this view the id R.id.container, since bind looks it up, and its absence
   * is reported like any other missing view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button goToSignIn;

  @NonNull
  public final Button goToSignup;

  @NonNull
  public final Guideline guidelineHorizontalTitle;

  @NonNull
  public final ImageView mainLogo;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView titleAfterLogo;

  @NonNull
  public final TextView titleBeforeLogo;

  private LandingOnboardingFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView biometryImageView, @NonNull ConstraintLayout container,
      @NonNull Button goToSignIn, @NonNull Button goToSignup,
      @NonNull Guideline guidelineHorizontalTitle, @NonNull ImageView mainLogo,
      @NonNull TextView subTitle, @NonNull TextView titleAfterLogo, @NonNull TextView titleBeforeLogo) {
    this.rootView = rootView;
    this.biometryImageView = biometryImageView;
    this.container = container;
    this.goToSignIn = goToSignIn;
    this.goToSignup = goToSignup;
    this.guidelineHorizontalTitle = guidelineHorizontalTitle;
    this.mainLogo = mainLogo;
    this.subTitle = subTitle;
    this.titleAfterLogo = titleAfterLogo;
    this.titleBeforeLogo = titleBeforeLogo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingOnboardingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the inflated scroll view itself for bind. parent still supplies
    // layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.landing_onboarding_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingOnboardingFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // Any failed lookup breaks out with id set to the view just searched. The return inside the
    // block runs only after all nine views are found.
    missingId: {
      id = R.id.biometryImageView;
      ImageView biometryImageView = ViewBindings.findChildViewById(rootView, id);
      if (biometryImageView == null) {
        break missingId;
      }

      // container is looked up below the root rather than cast from it, because the root here is
      // the NestedScrollView, not the ConstraintLayout.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.goToSignIn;
      Button goToSignIn = ViewBindings.findChildViewById(rootView, id);
      if (goToSignIn == null) {
        break missingId;
      }

      id = R.id.goToSignup;
      Button goToSignup = ViewBindings.findChildViewById(rootView, id);
      if (goToSignup == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontalTitle;
      Guideline guidelineHorizontalTitle = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalTitle == null) {
        break missingId;
      }

      id = R.id.mainLogo;
      ImageView mainLogo = ViewBindings.findChildViewById(rootView, id);
      if (mainLogo == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      id = R.id.titleAfterLogo;
      TextView titleAfterLogo = ViewBindings.findChildViewById(rootView, id);
      if (titleAfterLogo == null) {
        break missingId;
      }

      id = R.id.titleBeforeLogo;
      TextView titleBeforeLogo = ViewBindings.findChildViewById(rootView, id);
      if (titleBeforeLogo == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a root that is not a
      // NestedScrollView fails with ClassCastException rather than with the missing-view
      // exception.
      return new LandingOnboardingFragmentBinding((NestedScrollView) rootView, biometryImageView,
          container, goToSignIn, goToSignup, guidelineHorizontalTitle, mainLogo, subTitle,
          titleAfterLogo, titleBeforeLogo);
    }
    // For example, a layout without subTitle ends here with id equal to R.id.subTitle, and the
    // exception message shows that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
