/*
 * Binds the heart_rate_monitor_state_fragment layout: a ConstraintLayout holding two Guidelines,
 * an HrTrainingZonesPercentagesView, a plain horizontal View, and two label/value TextView pairs,
 * one for the current heart rate and one for the average. All eight children are required. bind
 * looks them up in a fixed order and builds the binding only when every one is found, otherwise it
 * throws with the name of the first missing id. The inflate overloads just create the view tree
 * and pass its root to bind, optionally attaching it to a parent first.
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
import com.dalrarel.sbs.ui.features.main.monitor.heartrate.monitor.state.HrTrainingZonesPercentagesView;

public final class HeartRateMonitorStateFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final Guideline guidelineHorizontalFirst;

  /**
   * Typed as the custom HrTrainingZonesPercentagesView. The view found under this id must be of
   * that class, or the generic lookup fails with a cast error at assignment.
   */
  @NonNull
  public final HrTrainingZonesPercentagesView hrTrainingZonesPercentage;

  /**
   * Declared as a plain View, so any view type under lineHorizontal satisfies the lookup.
   */
  @NonNull
  public final View lineHorizontal;

  /**
   * The label and value for the average rate are separate TextViews. The same holds for the
   * current rate, in tvHRLabel and tvHRValue.
   */
  @NonNull
  public final TextView tvAvgHRLabel;

  @NonNull
  public final TextView tvAvgHRValue;

  @NonNull
  public final TextView tvHRLabel;

  @NonNull
  public final TextView tvHRValue;

  private HeartRateMonitorStateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCenterVertical, @NonNull Guideline guidelineHorizontalFirst,
      @NonNull HrTrainingZonesPercentagesView hrTrainingZonesPercentage,
      @NonNull View lineHorizontal, @NonNull TextView tvAvgHRLabel, @NonNull TextView tvAvgHRValue,
      @NonNull TextView tvHRLabel, @NonNull TextView tvHRValue) {
    this.rootView = rootView;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineHorizontalFirst = guidelineHorizontalFirst;
    this.hrTrainingZonesPercentage = hrTrainingZonesPercentage;
    this.lineHorizontal = lineHorizontal;
    this.tvAvgHRLabel = tvAvgHRLabel;
    this.tvAvgHRValue = tvAvgHRValue;
    this.tvHRLabel = tvHRLabel;
    this.tvHRValue = tvHRValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeartRateMonitorStateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without params resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartRateMonitorStateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value as the inflated ConstraintLayout root. Attaching happens only
    // on the next lines.
    View root = inflater.inflate(R.layout.heart_rate_monitor_state_fragment, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartRateMonitorStateFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    missingId: {
      // The lookup order fixes which id is reported. If tvAvgHRValue and tvHRLabel are both
      // missing, the message names tvAvgHRValue, which is checked first.
      id = R.id.guidelineCenterVertical;
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontalFirst;
      Guideline guidelineHorizontalFirst = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalFirst == null) {
        break missingId;
      }

      id = R.id.hrTrainingZonesPercentage;
      HrTrainingZonesPercentagesView hrTrainingZonesPercentage = ViewBindings.findChildViewById(rootView, id);
      if (hrTrainingZonesPercentage == null) {
        break missingId;
      }

      id = R.id.lineHorizontal;
      View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.tvAvgHRLabel;
      TextView tvAvgHRLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgHRLabel == null) {
        break missingId;
      }

      id = R.id.tvAvgHRValue;
      TextView tvAvgHRValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgHRValue == null) {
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

      // The cast throws ClassCastException when the root is not a ConstraintLayout, even after all
      // eight children were found.
      return new HeartRateMonitorStateFragmentBinding((ConstraintLayout) rootView,
          guidelineCenterVertical, guidelineHorizontalFirst, hrTrainingZonesPercentage,
          lineHorizontal, tvAvgHRLabel, tvAvgHRValue, tvHRLabel, tvHRValue);
    }
    // The id still holds the failed lookup. getResourceName turns it into a package:id/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
