/*
 * Inflates or wraps a layout and gives typed access to its root ConstraintLayout and seven child
 * views, held in final fields. The inflate overloads inflate the layout without attaching it, add
 * the root to the parent by hand if asked, and then pass it to bind. bind looks up each child id
 * in a fixed order and either builds the binding or throws with the name of the first id it could
 * not find. The object holds nothing but these references.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.dalrarel.sbs.R;

/**
 * The only way to get an instance is through bind, so every field is non-null once an instance
 * exists.
 */
public final class CommonMetricsChangeAssistenceLevelOrConnectEbikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout changeAssistanceLevelCl;

  @NonNull
  public final MaterialButton connectMyEbikeButton;

  @NonNull
  public final ConstraintLayout connectMyEbikeCl;

  @NonNull
  public final ImageButton levelDownButton;

  @NonNull
  public final MaterialTextView levelText;

  @NonNull
  public final ImageButton levelUpButton;

  @NonNull
  public final CircularProgressIndicator progressBarBikes;

  /**
   * The constructor is private so that only bind can create an instance, after it has checked each
   * child; the constructor itself just stores the references.
   */
  private CommonMetricsChangeAssistenceLevelOrConnectEbikeBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout changeAssistanceLevelCl,
      @NonNull MaterialButton connectMyEbikeButton,
      @NonNull ConstraintLayout connectMyEbikeCl, @NonNull ImageButton levelDownButton,
      @NonNull MaterialTextView levelText, @NonNull ImageButton levelUpButton,
      @NonNull CircularProgressIndicator progressBarBikes) {
    this.rootView = rootView;
    this.changeAssistanceLevelCl = changeAssistanceLevelCl;
    this.connectMyEbikeButton = connectMyEbikeButton;
    this.connectMyEbikeCl = connectMyEbikeCl;
    this.levelDownButton = levelDownButton;
    this.levelText = levelText;
    this.levelUpButton = levelUpButton;
    this.progressBarBikes = progressBarBikes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonMetricsChangeAssistenceLevelOrConnectEbikeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent with false means the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonMetricsChangeAssistenceLevelOrConnectEbikeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than the parent, and bind
    // needs that root; a non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.common_metrics_change_assistence_level_or_connect_ebike, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonMetricsChangeAssistenceLevelOrConnectEbikeBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.changeAssistanceLevelCl;
      // findChildViewById returns null instead of throwing when the id is absent, so each result
      // is checked before the next lookup runs.
      ConstraintLayout changeAssistanceLevelCl = ViewBindings.findChildViewById(rootView, id);
      if (changeAssistanceLevelCl == null) {
        break missingId;
      }

      id = R.id.connectMyEbikeButton;
      MaterialButton connectMyEbikeButton = ViewBindings.findChildViewById(rootView, id);
      if (connectMyEbikeButton == null) {
        break missingId;
      }

      id = R.id.connectMyEbikeCl;
      ConstraintLayout connectMyEbikeCl = ViewBindings.findChildViewById(rootView, id);
      if (connectMyEbikeCl == null) {
        break missingId;
      }

      id = R.id.levelDownButton;
      ImageButton levelDownButton = ViewBindings.findChildViewById(rootView, id);
      if (levelDownButton == null) {
        break missingId;
      }

      id = R.id.levelText;
      MaterialTextView levelText = ViewBindings.findChildViewById(rootView, id);
      if (levelText == null) {
        break missingId;
      }

      id = R.id.levelUpButton;
      ImageButton levelUpButton = ViewBindings.findChildViewById(rootView, id);
      if (levelUpButton == null) {
        break missingId;
      }

      id = R.id.progressBarBikes;
      CircularProgressIndicator progressBarBikes = ViewBindings.findChildViewById(rootView, id);
      if (progressBarBikes == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new CommonMetricsChangeAssistenceLevelOrConnectEbikeBinding((ConstraintLayout) rootView,
          changeAssistanceLevelCl, connectMyEbikeButton, connectMyEbikeCl, levelDownButton,
          levelText, levelUpButton, progressBarBikes);
    }
    // id still holds the first id that failed in lookup order. For example, if levelText and
    // progressBarBikes are both absent, only levelText is reported, by its full name of the form
    // package:id/levelText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
