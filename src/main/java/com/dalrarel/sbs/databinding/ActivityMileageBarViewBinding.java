/*
 * Binds the views of the activity_mileage_bar_view layout, a ConstraintLayout holding three text
 * views, one plain view and three image views, into one object with a final field per view. The
 * inflate methods build the view tree and pass its root to bind. bind looks up each child by id
 * once, so callers reach the views without searching again, and it fails at the first id it cannot
 * find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class ActivityMileageBarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView kmUnitTV;

  @NonNull
  public final TextView kmValueTV;

  @NonNull
  public final TextView levelTV;

  @NonNull
  public final View viewBar;

  @NonNull
  public final ImageView viewEndBar;

  @NonNull
  public final ImageView viewLeftBar;

  @NonNull
  public final ImageView viewStartBar;

  private ActivityMileageBarViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView kmUnitTV, @NonNull TextView kmValueTV, @NonNull TextView levelTV,
      @NonNull View viewBar, @NonNull ImageView viewEndBar, @NonNull ImageView viewLeftBar,
      @NonNull ImageView viewStartBar) {
    this.rootView = rootView;
    this.kmUnitTV = kmUnitTV;
    this.kmValueTV = kmValueTV;
    this.levelTV = levelTV;
    this.viewBar = viewBar;
    this.viewEndBar = viewEndBar;
    this.viewLeftBar = viewLeftBar;
    this.viewStartBar = viewStartBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMileageBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout params, then adds the
   * root itself when asked. attachToParent true therefore needs a non-null parent, or addView
   * throws.
   */
  @NonNull
  public static ActivityMileageBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_mileage_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven children in field order, setting id before each search so that, when a
   * search yields null, the labelled block is left with id naming the missing view.
   */
  @NonNull
  public static ActivityMileageBarViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.kmUnitTV;
      TextView kmUnitTV = ViewBindings.findChildViewById(rootView, id);
      if (kmUnitTV == null) {
        break missingId;
      }

      id = R.id.kmValueTV;
      TextView kmValueTV = ViewBindings.findChildViewById(rootView, id);
      if (kmValueTV == null) {
        break missingId;
      }

      id = R.id.levelTV;
      TextView levelTV = ViewBindings.findChildViewById(rootView, id);
      if (levelTV == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      id = R.id.viewEndBar;
      ImageView viewEndBar = ViewBindings.findChildViewById(rootView, id);
      if (viewEndBar == null) {
        break missingId;
      }

      id = R.id.viewLeftBar;
      ImageView viewLeftBar = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftBar == null) {
        break missingId;
      }

      id = R.id.viewStartBar;
      ImageView viewStartBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStartBar == null) {
        break missingId;
      }

      // The root is cast, so a root that is not a ConstraintLayout throws ClassCastException here.
      return new ActivityMileageBarViewBinding((ConstraintLayout) rootView, kmUnitTV, kmValueTV,
          levelTV, viewBar, viewEndBar, viewLeftBar, viewStartBar);
    }
    // For example, if levelTV is absent, id still holds R.id.levelTV, its resource name goes into
    // the message, and the remaining four views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
