/*
 * Binds the alert indicator layout, an icon, title and message placed between two margin
 * guidelines inside a root ConstraintLayout that also serves as the alert container. bind casts
 * the root first and then finds the five children in order, jumping to the error path at the first
 * absent one. Both inflate overloads feed a newly inflated, unattached root through the same bind,
 * so every instance has passed the same checks.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class ActivityAlertsIndicatorLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, so changes made through either field reach the same view.
   */
  @NonNull
  public final ConstraintLayout alertContainer;

  @NonNull
  public final ImageView alertIconImageView;

  @NonNull
  public final TextView alertMessageTextView;

  @NonNull
  public final TextView alertTitleTextView;

  @NonNull
  public final Guideline guidelineMarginLeft;

  @NonNull
  public final Guideline guidelineMarginRight;

  private ActivityAlertsIndicatorLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alertContainer, @NonNull ImageView alertIconImageView,
      @NonNull TextView alertMessageTextView, @NonNull TextView alertTitleTextView,
      @NonNull Guideline guidelineMarginLeft, @NonNull Guideline guidelineMarginRight) {
    this.rootView = rootView;
    this.alertContainer = alertContainer;
    this.alertIconImageView = alertIconImageView;
    this.alertMessageTextView = alertMessageTextView;
    this.alertTitleTextView = alertTitleTextView;
    this.guidelineMarginLeft = guidelineMarginLeft;
    this.guidelineMarginRight = guidelineMarginRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlertsIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlertsIndicatorLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the new root rather than the parent, which bind
    // needs.
    View root = inflater.inflate(R.layout.activity_alerts_indicator_layout, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlertsIndicatorLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported by name.
    int id;
    missingId: {
      // The container is the root itself, so it needs no lookup and has no id to report; a root of
      // another class throws ClassCastException here before any child is checked.
      ConstraintLayout alertContainer = (ConstraintLayout) rootView;

      // id needs no initial value, because every break that leaves the block comes after an
      // assignment to it.
      id = R.id.alertIconImageView;
      ImageView alertIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (alertIconImageView == null) {
        break missingId;
      }

      id = R.id.alertMessageTextView;
      TextView alertMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertMessageTextView == null) {
        break missingId;
      }

      id = R.id.alertTitleTextView;
      TextView alertTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (alertTitleTextView == null) {
        break missingId;
      }

      id = R.id.guidelineMarginLeft;
      Guideline guidelineMarginLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMarginLeft == null) {
        break missingId;
      }

      // This is the last check; reaching the return means the icon, both texts and both guidelines
      // were all found.
      id = R.id.guidelineMarginRight;
      Guideline guidelineMarginRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMarginRight == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside alertContainer, so both constructor arguments
      // are the same view.
      return new ActivityAlertsIndicatorLayoutBinding((ConstraintLayout) rootView, alertContainer,
          alertIconImageView, alertMessageTextView, alertTitleTextView, guidelineMarginLeft,
          guidelineMarginRight);
    }
    // id is the one from the failed lookup; for example, with alertTitleTextView missing, the icon
    // and message were found and the title's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
