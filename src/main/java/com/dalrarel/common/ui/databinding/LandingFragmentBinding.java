/*
 * Binds the landing_fragment layout: a ConstraintLayout root holding two images, two buttons, two
 * horizontal Guidelines and a title TextView. inflate produces the view, and bind resolves each
 * child by id in a fixed order. bind fails fast on the first absent child, putting its resource
 * name in the exception message. The root is reused as container rather than looked up, and
 * getRoot returns that same instance.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class LandingFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView biometryImageView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Button goToSignIn;

  @NonNull
  public final Button goToSignup;

  /**
   * Guidelines are ConstraintLayout helper views that are not drawn, yet bind still requires both
   * to be present like any other child.
   */
  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineHorizontal2;

  @NonNull
  public final ImageView mainLogo;

  @NonNull
  public final TextView mainTitleTextView;

  private LandingFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView biometryImageView, @NonNull ConstraintLayout container,
      @NonNull Button goToSignIn, @NonNull Button goToSignup, @NonNull Guideline guidelineHorizontal,
      @NonNull Guideline guidelineHorizontal2, @NonNull ImageView mainLogo,
      @NonNull TextView mainTitleTextView) {
    this.rootView = rootView;
    this.biometryImageView = biometryImageView;
    this.container = container;
    this.goToSignIn = goToSignIn;
    this.goToSignup = goToSignup;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineHorizontal2 = guidelineHorizontal2;
    this.mainLogo = mainLogo;
    this.mainTitleTextView = mainTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LandingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LandingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the inflated view as the return value, so bind gets the layout root
    // while parent still shapes its layout params. attachToParent true then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.landing_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LandingFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    // A break from any check below jumps past this block with id still naming the view that was
    // not found. A successful bind returns from inside, so the code after the block only handles
    // failure.
    missingId: {
      id = R.id.biometryImageView;
      ImageView biometryImageView = ViewBindings.findChildViewById(rootView, id);
      if (biometryImageView == null) {
        break missingId;
      }

      // The root serves as container without a lookup. This cast runs before the remaining
      // lookups, so a root of the wrong type throws ClassCastException even if a later view is
      // also missing.
      ConstraintLayout container = (ConstraintLayout) rootView;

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

      id = R.id.guidelineHorizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      // The two guidelines are checked separately. If guidelineHorizontal is present but
      // guidelineHorizontal2 is absent, the error names guidelineHorizontal2, because id was
      // reassigned just before this lookup.
      id = R.id.guidelineHorizontal2;
      Guideline guidelineHorizontal2 = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal2 == null) {
        break missingId;
      }

      id = R.id.mainLogo;
      ImageView mainLogo = ViewBindings.findChildViewById(rootView, id);
      if (mainLogo == null) {
        break missingId;
      }

      id = R.id.mainTitleTextView;
      TextView mainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTextView == null) {
        break missingId;
      }

      return new LandingFragmentBinding((ConstraintLayout) rootView, biometryImageView, container,
          goToSignIn, goToSignup, guidelineHorizontal, guidelineHorizontal2, mainLogo,
          mainTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
