/*
 * Binds dynamic_bike_monitor_with_pace_fragment, which shows speed, current pace and a target pace
 * block divided by a separator. inflate builds the layout and passes its root to bind. bind
 * resolves eight views by id in field order and stops at the first absent one with a
 * NullPointerException naming it. Only a fully resolved set reaches the constructor. This layout
 * carries no speed unit view, so code shared with the plain speed binding cannot rely on one.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.dalrarel.sbs.R;

public final class DynamicBikeMonitorWithPaceFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget type with the lineSeparator id satisfies the lookup.
   */
  @NonNull
  public final View lineSeparator;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references, so the target pace views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group targetPaceGroup;

  @NonNull
  public final TextView tvPaceLabel;

  @NonNull
  public final TextView tvPaceValue;

  @NonNull
  public final TextView tvSpeedLabel;

  @NonNull
  public final TextView tvSpeedValue;

  @NonNull
  public final TextView tvTargetPaceLabel;

  @NonNull
  public final TextView tvTargetPaceValue;

  private DynamicBikeMonitorWithPaceFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View lineSeparator, @NonNull Group targetPaceGroup, @NonNull TextView tvPaceLabel,
      @NonNull TextView tvPaceValue, @NonNull TextView tvSpeedLabel,
      @NonNull TextView tvSpeedValue, @NonNull TextView tvTargetPaceLabel,
      @NonNull TextView tvTargetPaceValue) {
    this.rootView = rootView;
    this.lineSeparator = lineSeparator;
    this.targetPaceGroup = targetPaceGroup;
    this.tvPaceLabel = tvPaceLabel;
    this.tvPaceValue = tvPaceValue;
    this.tvSpeedLabel = tvSpeedLabel;
    this.tvSpeedValue = tvSpeedValue;
    this.tvTargetPaceLabel = tvTargetPaceLabel;
    this.tvTargetPaceValue = tvTargetPaceValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DynamicBikeMonitorWithPaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DynamicBikeMonitorWithPaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added manually on attach, so bind always receives the layout root;
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dynamic_bike_monitor_with_pace_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DynamicBikeMonitorWithPaceFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    // The lookup order matters for diagnostics: a root lacking lineSeparator reports that id
    // before any text view is tried.
    missingId: {
      id = R.id.lineSeparator;
      View lineSeparator = rootView.findViewById(id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.targetPaceGroup;
      Group targetPaceGroup = rootView.findViewById(id);
      if (targetPaceGroup == null) {
        break missingId;
      }

      id = R.id.tvPaceLabel;
      TextView tvPaceLabel = rootView.findViewById(id);
      if (tvPaceLabel == null) {
        break missingId;
      }

      id = R.id.tvPaceValue;
      TextView tvPaceValue = rootView.findViewById(id);
      if (tvPaceValue == null) {
        break missingId;
      }

      id = R.id.tvSpeedLabel;
      TextView tvSpeedLabel = rootView.findViewById(id);
      if (tvSpeedLabel == null) {
        break missingId;
      }

      id = R.id.tvSpeedValue;
      TextView tvSpeedValue = rootView.findViewById(id);
      if (tvSpeedValue == null) {
        break missingId;
      }

      id = R.id.tvTargetPaceLabel;
      TextView tvTargetPaceLabel = rootView.findViewById(id);
      if (tvTargetPaceLabel == null) {
        break missingId;
      }

      id = R.id.tvTargetPaceValue;
      TextView tvTargetPaceValue = rootView.findViewById(id);
      if (tvTargetPaceValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after every child lookup has
      // succeeded.
      return new DynamicBikeMonitorWithPaceFragmentBinding((ConstraintLayout) rootView, lineSeparator,
          targetPaceGroup, tvPaceLabel, tvPaceValue, tvSpeedLabel, tvSpeedValue, tvTargetPaceLabel,
          tvTargetPaceValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
