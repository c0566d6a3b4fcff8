/*
 * Binds metrics_text_data_view_layout, whose whole tree is a single TextView. The root itself
 * serves as valueTextView, so bind has no child lookup that could fail.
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

public final class MetricsTextDataViewLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView. Both the field and getRoot() give the one TextView.
   */
  @NonNull
  public final TextView valueTextView;

  private MetricsTextDataViewLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.valueTextView = valueTextView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MetricsTextDataViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MetricsTextDataViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated TextView itself is returned, because attachToRoot is false, and bind relies on
    // that.
    View root = inflater.inflate(R.layout.metrics_text_data_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MetricsTextDataViewLayoutBinding bind(@NonNull View rootView) {
    // A null argument throws NullPointerException with the message "rootView". Only a wrong root
    // type can fail beyond this.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a TextView.
    TextView valueTextView = (TextView) rootView;

    return new MetricsTextDataViewLayoutBinding((TextView) rootView, valueTextView);
  }
}
