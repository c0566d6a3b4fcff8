/*
 * Binds a layout whose root is a ConstraintLayout to twenty-three typed child views: four
 * guidelines, four plain views and fifteen text views. inflate inflates the layout detached from
 * any parent, adds the root to the parent only when asked, and then calls bind. bind walks the
 * child ids in declaration order. When all of them resolve, it passes the views to the private
 * constructor in that same order. At the first missing id it leaves the labeled block and throws
 * an exception naming that id. The binding holds no state beyond these view references, and it is
 * either fully built or never returned.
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
 * Every public field is final and non-null, because the constructor runs only after all
 * twenty-three lookups have succeeded.
 */
public final class CommonsMetricsMonitorFragmentBinding implements ViewBinding {
  /**
   * The root is private and is reached through getRoot, which returns it typed as ConstraintLayout
   * rather than as View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final Guideline guidelineHorizontal;

  @NonNull
  public final Guideline guidelineHorizontalFirst;

  /**
   * guidelineHorizontalSecond is bound like the other guidelines; a layout that lacks it makes
   * bind throw even if every other view is present.
   */
  @NonNull
  public final Guideline guidelineHorizontalSecond;

  @NonNull
  public final View lineHorizontal;

  @NonNull
  public final View lineSeparator;

  /**
   * The separator views are plain View, so bind accepts any view class with these ids.
   */
  @NonNull
  public final View lineSeparatorFirst;

  @NonNull
  public final View lineSeparatorSecond;

  /**
   * The text views form label and value pairs for each metric, with the speed group adding a unit
   * view between its label and value.
   */
  @NonNull
  public final TextView tvAverageSpeedLabel;

  @NonNull
  public final TextView tvAverageSpeedValue;

  @NonNull
  public final TextView tvBattLabel;

  @NonNull
  public final TextView tvBattValue;

  @NonNull
  public final TextView tvDistanceLabel;

  @NonNull
  public final TextView tvDistanceValue;

  @NonNull
  public final TextView tvHRLabel;

  @NonNull
  public final TextView tvHRValue;

  @NonNull
  public final TextView tvRangeLabel;

  @NonNull
  public final TextView tvRangeValue;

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
   * The arguments are mostly adjacent TextViews, so the compiler cannot catch a swapped pair; this
   * order must stay in step with the constructor call at the end of bind.
   */
  private CommonsMetricsMonitorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCenterVertical, @NonNull Guideline guidelineHorizontal,
      @NonNull Guideline guidelineHorizontalFirst, @NonNull Guideline guidelineHorizontalSecond,
      @NonNull View lineHorizontal, @NonNull View lineSeparator, @NonNull View lineSeparatorFirst,
      @NonNull View lineSeparatorSecond, @NonNull TextView tvAverageSpeedLabel,
      @NonNull TextView tvAverageSpeedValue, @NonNull TextView tvBattLabel,
      @NonNull TextView tvBattValue, @NonNull TextView tvDistanceLabel,
      @NonNull TextView tvDistanceValue, @NonNull TextView tvHRLabel, @NonNull TextView tvHRValue,
      @NonNull TextView tvRangeLabel, @NonNull TextView tvRangeValue,
      @NonNull TextView tvSpeedLabel, @NonNull TextView tvSpeedUnit, @NonNull TextView tvSpeedValue,
      @NonNull TextView tvTimeLabel, @NonNull TextView tvTimeValue) {
    this.rootView = rootView;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineHorizontal = guidelineHorizontal;
    this.guidelineHorizontalFirst = guidelineHorizontalFirst;
    this.guidelineHorizontalSecond = guidelineHorizontalSecond;
    this.lineHorizontal = lineHorizontal;
    this.lineSeparator = lineSeparator;
    this.lineSeparatorFirst = lineSeparatorFirst;
    this.lineSeparatorSecond = lineSeparatorSecond;
    this.tvAverageSpeedLabel = tvAverageSpeedLabel;
    this.tvAverageSpeedValue = tvAverageSpeedValue;
    this.tvBattLabel = tvBattLabel;
    this.tvBattValue = tvBattValue;
    this.tvDistanceLabel = tvDistanceLabel;
    this.tvDistanceValue = tvDistanceValue;
    this.tvHRLabel = tvHRLabel;
    this.tvHRValue = tvHRValue;
    this.tvRangeLabel = tvRangeLabel;
    this.tvRangeValue = tvRangeValue;
    this.tvSpeedLabel = tvSpeedLabel;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvSpeedValue = tvSpeedValue;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTimeValue = tvTimeValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The root is returned as stored, so repeated calls give the same view that was passed to
    // bind.
    return rootView;
  }

  @NonNull
  public static CommonsMetricsMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, which yields a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonsMetricsMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root, which bind casts and
    // stores, not the parent.
    View root = inflater.inflate(R.layout.commons_metrics_monitor_fragment, parent, false);
    // Attaching by hand keeps the returned view the layout root in both cases; parent must be
    // non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonsMetricsMonitorFragmentBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id for the error message.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on failure, it still names the view that was
      // not found.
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

      id = R.id.guidelineHorizontalSecond;
      Guideline guidelineHorizontalSecond = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalSecond == null) {
        break missingId;
      }

      id = R.id.lineHorizontal;
      // findChildViewById returns null when no child carries the id, and that null check is the
      // only reason bind stops here.
      View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.lineSeparator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.lineSeparatorFirst;
      View lineSeparatorFirst = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparatorFirst == null) {
        break missingId;
      }

      id = R.id.lineSeparatorSecond;
      View lineSeparatorSecond = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparatorSecond == null) {
        break missingId;
      }

      id = R.id.tvAverageSpeedLabel;
      // Because the lookup is generic, a child with this id that is not a TextView causes a
      // ClassCastException here instead of the missing-view exception.
      TextView tvAverageSpeedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tvAverageSpeedValue;
      TextView tvAverageSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvBattLabel;
      TextView tvBattLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBattLabel == null) {
        break missingId;
      }

      id = R.id.tvBattValue;
      TextView tvBattValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBattValue == null) {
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

      id = R.id.tvHRLabel;
      TextView tvHRLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvHRLabel == null) {
        break missingId;
      }

      id = R.id.tvHRValue;
      TextView tvHRValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHRValue == null) {
        break missingId;
      }

      id = R.id.tvRangeLabel;
      TextView tvRangeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeLabel == null) {
        break missingId;
      }

      id = R.id.tvRangeValue;
      TextView tvRangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeValue == null) {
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

      // The cast expects the layout's root element to be a ConstraintLayout; any other root type
      // fails here after all the lookups have already succeeded.
      return new CommonsMetricsMonitorFragmentBinding((ConstraintLayout) rootView,
          guidelineCenterVertical, guidelineHorizontal, guidelineHorizontalFirst,
          guidelineHorizontalSecond, lineHorizontal, lineSeparator, lineSeparatorFirst,
          lineSeparatorSecond, tvAverageSpeedLabel, tvAverageSpeedValue, tvBattLabel, tvBattValue,
          tvDistanceLabel, tvDistanceValue, tvHRLabel, tvHRValue, tvRangeLabel, tvRangeValue,
          tvSpeedLabel, tvSpeedUnit, tvSpeedValue, tvTimeLabel, tvTimeValue);
    }
    // For example, if tvBattValue is the first absent view, id holds R.id.tvBattValue, and its
    // resource name of the form package:id/tvBattValue goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Any missing view ends bind with a NullPointerException, so a layout change that drops or
    // renames an id shows up the first time the layout is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
