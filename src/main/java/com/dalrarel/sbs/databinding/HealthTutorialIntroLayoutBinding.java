/*
 * Inflates or wraps the health_tutorial_intro_layout layout and exposes its image, title text, two
 * buttons and four guidelines as typed final fields. bind looks up each required child by ID in
 * alphabetical field order and builds the holder only after all eight lookups succeed. The first
 * absent view stops the chain with a NullPointerException naming it.
 * HealthTutorialFragmentLayoutBinding also calls this bind on its included view, so the same
 * checks apply there.
 */
package com.dalrarel.sbs.databinding;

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

import com.dalrarel.sbs.R;

/**
 * The constructor is private, so instances come only from bind, called directly or through the
 * fragment layout's nested bind.
 */
public final class HealthTutorialIntroLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView healthTutorialIntroImageView;

  @NonNull
  public final Guideline horizontalBottomGuideline;

  @NonNull
  public final Guideline horizontalTopGuideline;

  @NonNull
  public final TextView mainTitleTextView;

  @NonNull
  public final Button pageBackButton;

  @NonNull
  public final Button startHealthTutorial;

  @NonNull
  public final Guideline verticalLeftGuideline;

  @NonNull
  public final Guideline verticalRightGuideline;

  /**
   * Stores references that bind has already checked; nothing is validated here.
   */
  private HealthTutorialIntroLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView healthTutorialIntroImageView,
      @NonNull Guideline horizontalBottomGuideline, @NonNull Guideline horizontalTopGuideline,
      @NonNull TextView mainTitleTextView, @NonNull Button pageBackButton,
      @NonNull Button startHealthTutorial, @NonNull Guideline verticalLeftGuideline,
      @NonNull Guideline verticalRightGuideline) {
    this.rootView = rootView;
    this.healthTutorialIntroImageView = healthTutorialIntroImageView;
    this.horizontalBottomGuideline = horizontalBottomGuideline;
    this.horizontalTopGuideline = horizontalTopGuideline;
    this.mainTitleTextView = mainTitleTextView;
    this.pageBackButton = pageBackButton;
    this.startHealthTutorial = startHealthTutorial;
    this.verticalLeftGuideline = verticalLeftGuideline;
    this.verticalRightGuideline = verticalRightGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthTutorialIntroLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthTutorialIntroLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind casts to
    // ConstraintLayout; inflating with true would return parent instead.
    View root = inflater.inflate(R.layout.health_tutorial_intro_layout, parent, false);
    // Attaching before bind means a view with missing children is still added to parent when bind
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthTutorialIntroLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup below breaks here to the shared throw; id holds the most recently
    // attempted ID, which is the one that failed.
    missingId: {
      id = R.id.healthTutorialIntroImageView;
      ImageView healthTutorialIntroImageView = ViewBindings.findChildViewById(rootView, id);
      if (healthTutorialIntroImageView == null) {
        break missingId;
      }

      id = R.id.horizontalBottomGuideline;
      Guideline horizontalBottomGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBottomGuideline == null) {
        break missingId;
      }

      id = R.id.horizontalTopGuideline;
      Guideline horizontalTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalTopGuideline == null) {
        break missingId;
      }

      id = R.id.mainTitleTextView;
      TextView mainTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (mainTitleTextView == null) {
        break missingId;
      }

      // Example: if pageBackButton and startHealthTutorial are both absent, the break happens at
      // this step, so the error names pageBackButton and the later missing view goes unreported.
      id = R.id.pageBackButton;
      Button pageBackButton = ViewBindings.findChildViewById(rootView, id);
      if (pageBackButton == null) {
        break missingId;
      }

      id = R.id.startHealthTutorial;
      Button startHealthTutorial = ViewBindings.findChildViewById(rootView, id);
      if (startHealthTutorial == null) {
        break missingId;
      }

      id = R.id.verticalLeftGuideline;
      Guideline verticalLeftGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalLeftGuideline == null) {
        break missingId;
      }

      id = R.id.verticalRightGuideline;
      Guideline verticalRightGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalRightGuideline == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; a root that is not a
      // ConstraintLayout throws ClassCastException at this cast.
      return new HealthTutorialIntroLayoutBinding((ConstraintLayout) rootView,
          healthTutorialIntroImageView, horizontalBottomGuideline, horizontalTopGuideline,
          mainTitleTextView, pageBackButton, startHealthTutorial, verticalLeftGuideline,
          verticalRightGuideline);
    }
    // Resolving the name can itself throw Resources.NotFoundException if id is not in rootView's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
