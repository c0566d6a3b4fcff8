/*
 * Binds metrics_time_percentage_view_layout, a ConstraintLayout with a label, a TimeView, a
 * PercentageView and two guidelines, to typed fields. inflate builds the tree, optionally attaches
 * it, and sends the root to bind. bind fetches the five children in a fixed order, stops at the
 * first absent one and throws a NullPointerException naming it. The private constructor is called
 * only when all five are found. The TimeView and PercentageView come back already typed, so
 * callers use their own methods without casting.
 */
package com.dalrarel.common.ui.databinding;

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

import com.dalrarel.common.ui.R;
import com.dalrarel.common.ui.core.platform.component.metrics.PercentageView;
import com.dalrarel.common.ui.core.platform.component.metrics.TimeView;

public final class MetricsTimePercentageViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline labelEndGuideline;

  @NonNull
  public final TextView metricLabelTextView;

  /**
   * The lookup result is assigned to a PercentageView variable, so a view with this id of another
   * class raises ClassCastException in bind rather than yielding null.
   */
  @NonNull
  public final PercentageView metricPercentageProgressView;

  @NonNull
  public final TimeView metricTimeView;

  @NonNull
  public final Guideline timeEndGuideline;

  /**
   * Private, so instances exist only after bind has found all five children.
   */
  private MetricsTimePercentageViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline labelEndGuideline, @NonNull TextView metricLabelTextView,
      @NonNull PercentageView metricPercentageProgressView, @NonNull TimeView metricTimeView,
      @NonNull Guideline timeEndGuideline) {
    this.rootView = rootView;
    this.labelEndGuideline = labelEndGuideline;
    this.metricLabelTextView = metricLabelTextView;
    this.metricPercentageProgressView = metricPercentageProgressView;
    this.metricTimeView = metricTimeView;
    this.timeEndGuideline = timeEndGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricsTimePercentageViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricsTimePercentageViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, rather than parent, is what bind receives.
    // parent still supplies the layout params.
    View root = inflater.inflate(R.layout.metrics_time_percentage_view_layout, parent, false);
    // A true value requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricsTimePercentageViewLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it below.
    int id;
    missingId: {
      // labelEndGuideline comes first. If only timeEndGuideline is absent, four lookups succeed
      // and id is left at R.id.timeEndGuideline for the message.
      id = R.id.labelEndGuideline;
      Guideline labelEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (labelEndGuideline == null) {
        break missingId;
      }

      id = R.id.metricLabelTextView;
      TextView metricLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (metricLabelTextView == null) {
        break missingId;
      }

      id = R.id.metricPercentageProgressView;
      PercentageView metricPercentageProgressView = ViewBindings.findChildViewById(rootView, id);
      if (metricPercentageProgressView == null) {
        break missingId;
      }

      id = R.id.metricTimeView;
      TimeView metricTimeView = ViewBindings.findChildViewById(rootView, id);
      if (metricTimeView == null) {
        break missingId;
      }

      id = R.id.timeEndGuideline;
      Guideline timeEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (timeEndGuideline == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MetricsTimePercentageViewLayoutBinding((ConstraintLayout) rootView,
          labelEndGuideline, metricLabelTextView, metricPercentageProgressView, metricTimeView,
          timeEndGuideline);
    }
    // Turns the int id left by the failed step into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
