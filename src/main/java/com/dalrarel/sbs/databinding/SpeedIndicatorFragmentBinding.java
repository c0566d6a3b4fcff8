/*
 * Wraps the view tree of R.layout.speed_indicator_fragment with typed references to two text
 * views, unitSpeedIndicator and valueSpeedIndicator. inflate builds the root and hands it to bind.
 * bind returns an instance only if both IDs are present and the root is a ConstraintLayout.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class SpeedIndicatorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView unitSpeedIndicator;

  @NonNull
  public final TextView valueSpeedIndicator;

  /**
   * Private, so every instance comes from bind with both text views present.
   */
  private SpeedIndicatorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView unitSpeedIndicator, @NonNull TextView valueSpeedIndicator) {
    this.rootView = rootView;
    this.unitSpeedIndicator = unitSpeedIndicator;
    this.valueSpeedIndicator = valueSpeedIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedIndicatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedIndicatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false here, so the inflated root, not parent, is returned and bound.
    View root = inflater.inflate(R.layout.speed_indicator_fragment, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedIndicatorFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // If unitSpeedIndicator is missing, the block exits here with id already set to its ID, and
      // valueSpeedIndicator is never looked up.
      id = R.id.unitSpeedIndicator;
      TextView unitSpeedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unitSpeedIndicator == null) {
        break missingId;
      }

      id = R.id.valueSpeedIndicator;
      TextView valueSpeedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (valueSpeedIndicator == null) {
        break missingId;
      }

      return new SpeedIndicatorFragmentBinding((ConstraintLayout) rootView, unitSpeedIndicator,
          valueSpeedIndicator);
    }
    // Turns the failing ID into a name such as <package>:id/valueSpeedIndicator for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
