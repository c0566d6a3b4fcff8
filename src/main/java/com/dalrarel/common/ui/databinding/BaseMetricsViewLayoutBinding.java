/*
 * Binds base_metrics_view_layout, a ConstraintLayout root with two TextViews and a FrameLayout
 * that must all be present. Both inflate overloads create the tree and pass its root to bind. bind
 * looks the three children up in order and throws a NullPointerException naming the first missing
 * id. The returned object keeps final references only and adds no behaviour of its own.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class BaseMetricsViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView measureViewBottomLabelTextView;

  @NonNull
  public final TextView measureViewTopLabelTextView;

  /**
   * Typed as FrameLayout, so the view under this id must be a FrameLayout, or bind throws
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final FrameLayout metricHolderFrameLayout;

  private BaseMetricsViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView measureViewBottomLabelTextView,
      @NonNull TextView measureViewTopLabelTextView,
      @NonNull FrameLayout metricHolderFrameLayout) {
    this.rootView = rootView;
    this.measureViewBottomLabelTextView = measureViewBottomLabelTextView;
    this.measureViewTopLabelTextView = measureViewTopLabelTextView;
    this.metricHolderFrameLayout = metricHolderFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseMetricsViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no layout parameters
    // from a parent until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseMetricsViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching happens only in the addView below, which needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.base_metrics_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseMetricsViewLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.measureViewBottomLabelTextView;
      TextView measureViewBottomLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (measureViewBottomLabelTextView == null) {
        break missingId;
      }

      id = R.id.measureViewTopLabelTextView;
      TextView measureViewTopLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (measureViewTopLabelTextView == null) {
        break missingId;
      }

      id = R.id.metricHolderFrameLayout;
      FrameLayout metricHolderFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (metricHolderFrameLayout == null) {
        break missingId;
      }

      // Cast only after the three lookups, so a root of another type throws ClassCastException
      // after all children were found.
      return new BaseMetricsViewLayoutBinding((ConstraintLayout) rootView,
          measureViewBottomLabelTextView, measureViewTopLabelTextView, metricHolderFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
