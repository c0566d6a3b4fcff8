/*
 * Binds a layout whose root is a ConstraintLayout and exposes seventeen child views as final
 * fields: three guidelines, three plain views and eleven text views. inflate inflates the layout
 * detached from any parent, attaches the root only on request, and hands it to bind. bind resolves
 * the child ids one at a time in declaration order. If every id is found it calls the private
 * constructor; otherwise it stops at the first missing id and throws an exception naming it.
 * Callers therefore get either a fully populated binding or an exception, never a partial one.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

/**
 * Each instance shares the lifetime of the views it references and keeps no other state.
 */
public final class CommonsHeartRateMetricsMonitorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are zero-size helpers that other children are constrained against; keeping them
   * typed as Guideline lets callers move them at run time through that class's methods.
   */
  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineHorizontalFirst;

  /**
   * The line views are typed as plain View, so callers get only View methods, such as visibility,
   * without a cast.
   */
  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final View lineSeparatorSecond;

  /**
   * The text views come in label and value pairs for each metric; only the speed group has a third
   * view, for its unit.
   */
  @NonNull
  public final TextView tvActualZoneLabel;

  @NonNull
  public final TextView tvActualZoneValue;

  @NonNull
  public final TextView tvCaloriesLabel;

  @NonNull
  public final TextView tvCaloriesValue;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvSpeedLabel;

  @NonNull
  public final TextView tvSpeedUnit;

  @NonNull
  public final TextView tvSpeedValue;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTimeValue;

  /**
   * Many arguments share a type, so swapping two TextView arguments here or in bind would still
   * compile but wire the wrong views; the order must match the call in bind.
   */
  private CommonsHeartRateMetricsMonitorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCenterVertical, @NonNull Guideline guidelineHorizontal,
      @NonNull Guideline guidelineHorizontalFirst, @NonNull View lineHorizontal,
      @NonNull View lineSeparator, @NonNull View lineSeparatorSecond,
      @NonNull TextView tvActualZoneLabel, @NonNull TextView tvActualZoneValue,
      @NonNull TextView tvCaloriesLabel, @NonNull TextView tvCaloriesValue,
      @NonNull TextView tvDistanceLabel, @NonNull TextView tvDistanceValue,
      @NonNull TextView tvSpeedLabel, @NonNull TextView tvSpeedUnit, @NonNull TextView tvSpeedValue,
      @NonNull TextView tvTimeLabel, @NonNull TextView tvTimeValue) {
    this.rootView = rootView;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineHorizontalFirst = guidelineHorizontalFirst;
    this.lineHorizontal = lineHorizontal;
    this.lineSeparator = lineSeparator;
    this.lineSeparatorSecond = lineSeparatorSecond;
    this.tvActualZoneLabel = tvActualZoneLabel;
    this.tvActualZoneValue = tvActualZoneValue;
    this.tvCaloriesLabel = tvCaloriesLabel;
    this.tvCaloriesValue = tvCaloriesValue;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvDistanceValue = tvDistanceValue;
    this.tvSpeedLabel = tvSpeedLabel;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvSpeedValue = tvSpeedValue;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTimeValue = tvTimeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonsHeartRateMetricsMonitorFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root is detached and has no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonsHeartRateMetricsMonitorFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the inflated root itself, not the parent, which is the view bind
    // must receive.
    View root = inflater.inflate(R.layout.commons_heart_rate_metrics_monitor_fragment, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonsHeartRateMetricsMonitorFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // The lookups run in field order, and that order decides which id is reported when several
      // are missing.
      id = R.id.guidelineCenterVertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontal;
      Guideline guidelineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontal == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontalFirst;
      Guideline guidelineHorizontalFirst = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalFirst == null) {
        break missingId;
      }

      id = R.id.lineHorizontal;
      // Declared as View, so any view class with this id is accepted; only a missing id stops
      // binding here.
      View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.lineSeparator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.lineSeparatorSecond;
      View lineSeparatorSecond = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparatorSecond == null) {
        break missingId;
      }

      id = R.id.tvActualZoneLabel;
      // findChildViewById is generic, so a view of a different class with this id fails with a
      // ClassCastException at this assignment instead of returning null.
      TextView tvActualZoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvActualZoneLabel == null) {
        break missingId;
      }

      id = R.id.tvActualZoneValue;
      TextView tvActualZoneValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActualZoneValue == null) {
        break missingId;
      }

      id = R.id.tvCaloriesLabel;
      TextView tvCaloriesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesLabel == null) {
        break missingId;
      }

      id = R.id.tvCaloriesValue;
      TextView tvCaloriesValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCaloriesValue == null) {
        break missingId;
      }

      id = R.id.tvDistanceLabel;
      TextView tvDistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceLabel == null) {
        break missingId;
      }

      id = R.id.tvDistanceValue;
      TextView tvDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDistanceValue == null) {
        break missingId;
      }

      id = R.id.tvSpeedLabel;
      TextView tvSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tvSpeedUnit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      id = R.id.tvSpeedValue;
      TextView tvSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvTimeLabel;
      TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tvTimeValue;
      TextView tvTimeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeValue == null) {
        break missingId;
      }

      // The cast requires the root passed in to be a ConstraintLayout; bind does not check this
      // beforehand.
      return new CommonsHeartRateMetricsMonitorFragmentBinding((ConstraintLayout) rootView,
          guidelineCenterVertical, guidelineHorizontal, guidelineHorizontalFirst, lineHorizontal,
          lineSeparator, lineSeparatorSecond, tvActualZoneLabel, tvActualZoneValue,
          tvCaloriesLabel, tvCaloriesValue, tvDistanceLabel, tvDistanceValue, tvSpeedLabel,
          tvSpeedUnit, tvSpeedValue, tvTimeLabel, tvTimeValue);
    }
    // getResourceName turns the numeric id into its full name of the form package:id/tvTimeValue;
    // an id with no name in these resources would raise Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    // If, say, tvSpeedUnit and tvTimeLabel are both missing, the message names tvSpeedUnit,
    // because the block is left at the first failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
