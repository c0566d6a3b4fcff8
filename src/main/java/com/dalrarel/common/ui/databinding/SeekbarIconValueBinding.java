/*
 * Binds a slider row layout made of a Slider and two TextViews, iconView and valueView, under a
 * ConstraintLayout root. Both inflate overloads feed the inflated root to bind. bind resolves the
 * three children in the order bar, icon, value and constructs the binding only when all three are
 * found; otherwise it throws a NullPointerException naming the first missing id.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.slider.Slider;
import com.dalrarel.common.ui.R;

public final class SeekbarIconValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Slider barView;

  @NonNull
  public final TextView iconView;

  @NonNull
  public final TextView valueView;

  private SeekbarIconValueBinding(@NonNull ConstraintLayout rootView, @NonNull Slider barView,
      @NonNull TextView iconView, @NonNull TextView valueView) {
    this.rootView = rootView;
    this.barView = barView;
    this.iconView = iconView;
    this.valueView = valueView;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekbarIconValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeekbarIconValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so that the returned view is this layout's root rather than
    // the parent; attachment, if requested, happens just below.
    View root = inflater.inflate(R.layout.seekbar_icon_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeekbarIconValueBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barView;
      // The generic lookup is cast to Slider on assignment; a different view type under this id
      // throws ClassCastException.
      Slider barView = ViewBindings.findChildViewById(rootView, id);
      if (barView == null) {
        break missingId;
      }

      id = R.id.iconView;
      TextView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.valueView;
      TextView valueView = ViewBindings.findChildViewById(rootView, id);
      if (valueView == null) {
        break missingId;
      }

      return new SeekbarIconValueBinding((ConstraintLayout) rootView, barView, iconView, valueView);
    }
    // If only valueView is absent, the first two lookups succeed and id still holds R.id.valueView
    // when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
