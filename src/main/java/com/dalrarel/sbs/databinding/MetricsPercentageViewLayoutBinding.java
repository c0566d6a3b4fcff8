/*
 * Binds the metrics_percentage_view_layout resource to typed fields for a label TextView and a
 * plain View. Its root is a LinearLayout rather than a ConstraintLayout. inflate builds the tree
 * and passes it to bind. bind requires both children before the private constructor stores them,
 * and throws a NullPointerException naming the first one missing.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class MetricsPercentageViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView metricPercentageLabelTextView;

  /**
   * Typed only as View. Any view class under this id passes bind, and callers who need subclass
   * methods must cast it themselves.
   */
  @NonNull
  public final View metricPercentageView;

  private MetricsPercentageViewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView metricPercentageLabelTextView, @NonNull View metricPercentageView) {
    this.rootView = rootView;
    this.metricPercentageLabelTextView = metricPercentageLabelTextView;
    this.metricPercentageView = metricPercentageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricsPercentageViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricsPercentageViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; the addView below attaches when asked, so bind
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.metrics_percentage_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricsPercentageViewLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its id.
    int id;
    missingId: {
      id = R.id.metricPercentageLabelTextView;
      TextView metricPercentageLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (metricPercentageLabelTextView == null) {
        break missingId;
      }

      id = R.id.metricPercentageView;
      View metricPercentageView = ViewBindings.findChildViewById(rootView, id);
      if (metricPercentageView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after both children are found. A top view of another type
      // throws ClassCastException here.
      return new MetricsPercentageViewLayoutBinding((LinearLayout) rootView,
          metricPercentageLabelTextView, metricPercentageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
