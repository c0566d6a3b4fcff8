/*
 * Binds metrics_measure_view_layout, an icon, a value text and a unit text inside a
 * ConstraintLayout root, to typed fields. inflate creates the views, optionally attaches them to a
 * parent, and hands the root to bind. bind resolves the three children in icon, unit, value order
 * and only then builds the binding. The fields are final, so a binding always points at the views
 * of one inflation.
 */
package com.dalrarel.common.ui.databinding;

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

import com.dalrarel.common.ui.R;

public final class MetricsMeasureViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView measureViewIconImageView;

  @NonNull
  public final TextView measureViewUnitView;

  @NonNull
  public final TextView measureViewValueTextView;

  /**
   * Private, so every instance passes through bind's lookups first.
   */
  private MetricsMeasureViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView measureViewIconImageView, @NonNull TextView measureViewUnitView,
      @NonNull TextView measureViewValueTextView) {
    this.rootView = rootView;
    this.measureViewIconImageView = measureViewIconImageView;
    this.measureViewUnitView = measureViewUnitView;
    this.measureViewValueTextView = measureViewValueTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricsMeasureViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricsMeasureViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated root, rather than parent, comes back for bind to
    // search.
    View root = inflater.inflate(R.layout.metrics_measure_view_layout, parent, false);
    // A true value needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricsMeasureViewLayoutBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id to report it below.
    int id;
    missingId: {
      // If the icon is found but the unit text is not, id already holds R.id.measureViewUnitView
      // when the block is left, and that name goes into the exception message.
      id = R.id.measureViewIconImageView;
      ImageView measureViewIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (measureViewIconImageView == null) {
        break missingId;
      }

      id = R.id.measureViewUnitView;
      TextView measureViewUnitView = ViewBindings.findChildViewById(rootView, id);
      if (measureViewUnitView == null) {
        break missingId;
      }

      id = R.id.measureViewValueTextView;
      TextView measureViewValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (measureViewValueTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new MetricsMeasureViewLayoutBinding((ConstraintLayout) rootView,
          measureViewIconImageView, measureViewUnitView, measureViewValueTextView);
    }
    // Converts the failing id into its resource name, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
