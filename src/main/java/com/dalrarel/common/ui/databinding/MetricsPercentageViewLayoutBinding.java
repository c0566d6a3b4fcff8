/*
 * Binds metrics_percentage_view_layout, a LinearLayout holding a label text and a plain View, to
 * typed fields. inflate creates the tree and passes its root to bind. bind needs both children to
 * be present, and a missing one raises a NullPointerException naming its resource.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class MetricsPercentageViewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView metricPercentageLabelTextView;

  /**
   * Typed as View, so only base View methods are reachable without a cast.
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
    // attachToRoot is false so the inflated LinearLayout, not parent, is returned for bind.
    View root = inflater.inflate(R.layout.metrics_percentage_view_layout, parent, false);
    // A true value requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricsPercentageViewLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it below.
    int id;
    missingId: {
      // The label is looked up first, so it is the one reported when both children are missing.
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

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new MetricsPercentageViewLayoutBinding((LinearLayout) rootView,
          metricPercentageLabelTextView, metricPercentageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
