/*
 * Binds metrics_time_view_layout, a layout made of one TextView. bind reuses the root as
 * timeViewValueTextView, so it cannot report a missing child.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrarel.common.ui.R;

public final class MetricsTimeViewLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView. bind assigns the root here rather than looking it up.
   */
  @NonNull
  public final TextView timeViewValueTextView;

  private MetricsTimeViewLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView timeViewValueTextView) {
    this.rootView = rootView;
    this.timeViewValueTextView = timeViewValueTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricsTimeViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricsTimeViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated TextView itself comes back, because attachToRoot is false, which bind needs.
    View root = inflater.inflate(R.layout.metrics_time_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricsTimeViewLayoutBinding bind(@NonNull View rootView) {
    // A null argument throws NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextView.
    TextView timeViewValueTextView = (TextView) rootView;

    return new MetricsTimeViewLayoutBinding((TextView) rootView, timeViewValueTextView);
  }
}
