/*
 * Binds ra_system_states_view to a ConstraintLayout root holding charging and propulsion labels, a
 * BatteryStatusView, a system ImageView and a title TextView. inflate hands the inflated root to
 * bind. bind looks up the five children by id and either builds the binding or throws, naming the
 * first absent id.
 */
package com.dalrarel.sbs.databinding;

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

import com.dalrarel.common.ui.core.platform.component.BatteryStatusView;
import com.dalrarel.sbs.R;

public final class RaSystemStatesViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelSystemCharging;

  @NonNull
  public final TextView labelSystemPropulsion;

  /**
   * The child with this id must be a BatteryStatusView or a subclass for the assignment in bind to
   * succeed.
   */
  @NonNull
  public final BatteryStatusView reImageBattery;

  @NonNull
  public final ImageView reImageSystem;

  /**
   * Shares the name and id reTitleConsumption with the consumption view's binding. Each binding
   * resolves that id only under its own root, so the two do not clash.
   */
  @NonNull
  public final TextView reTitleConsumption;

  private RaSystemStatesViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView labelSystemCharging, @NonNull TextView labelSystemPropulsion,
      @NonNull BatteryStatusView reImageBattery, @NonNull ImageView reImageSystem,
      @NonNull TextView reTitleConsumption) {
    this.rootView = rootView;
    this.labelSystemCharging = labelSystemCharging;
    this.labelSystemPropulsion = labelSystemPropulsion;
    this.reImageBattery = reImageBattery;
    this.reImageSystem = reImageSystem;
    this.reTitleConsumption = reTitleConsumption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RaSystemStatesViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the caller to place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RaSystemStatesViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root; a true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.ra_system_states_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RaSystemStatesViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Checked in the order charging label, propulsion label, battery, system image, title. The
    // first one missing ends the block.
    missingId: {
      id = R.id.labelSystemCharging;
      TextView labelSystemCharging = ViewBindings.findChildViewById(rootView, id);
      if (labelSystemCharging == null) {
        break missingId;
      }

      id = R.id.labelSystemPropulsion;
      TextView labelSystemPropulsion = ViewBindings.findChildViewById(rootView, id);
      if (labelSystemPropulsion == null) {
        break missingId;
      }

      id = R.id.reImageBattery;
      BatteryStatusView reImageBattery = ViewBindings.findChildViewById(rootView, id);
      if (reImageBattery == null) {
        break missingId;
      }

      id = R.id.reImageSystem;
      ImageView reImageSystem = ViewBindings.findChildViewById(rootView, id);
      if (reImageSystem == null) {
        break missingId;
      }

      id = R.id.reTitleConsumption;
      TextView reTitleConsumption = ViewBindings.findChildViewById(rootView, id);
      if (reTitleConsumption == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type throws ClassCastException here.
      return new RaSystemStatesViewBinding((ConstraintLayout) rootView, labelSystemCharging,
          labelSystemPropulsion, reImageBattery, reImageSystem, reTitleConsumption);
    }
    // Converts the failing id to its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
