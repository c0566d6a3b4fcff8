/*
 * Holds typed references to one battery card: a MaterialCardView root with a MaterialCardHeader
 * title and eight MaterialListItem rows covering charge, current, cycles, nominal and remaining
 * capacity, temperature, MOS temperature and voltage. inflate builds the card detached and passes
 * it to bind, which searches for each row in a fixed order and then for the title. All nine views
 * must exist; the first one missing ends bind with a NullPointerException naming its id, and no
 * holder is returned. EngineeringModeDataFragmentBinding reuses this class for two cards, so each
 * call works only within the root it is given.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dalrarel.common.ui.R;
import com.dalrarel.common.ui.core.platform.component.material.MaterialCardHeader;
import com.dalrarel.common.ui.core.platform.component.material.MaterialListItem;

public final class EngineeringModeBatteryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot typed as MaterialCardView, so callers get card
   * methods without casting.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Each row field is final and set once in the constructor, and bind only constructs the holder
   * after confirming that none is null.
   */
  @NonNull
  public final MaterialListItem eidvBatteryCharge;

  @NonNull
  public final MaterialListItem eidvBatteryCurrent;

  @NonNull
  public final MaterialListItem eidvBatteryCycles;

  @NonNull
  public final MaterialListItem eidvBatteryNominalCapacity;

  @NonNull
  public final MaterialListItem eidvBatteryRemainingCapacity;

  @NonNull
  public final MaterialListItem eidvBatteryTemperature;

  @NonNull
  public final MaterialListItem eidvBatteryTemperatureMos;

  @NonNull
  public final MaterialListItem eidvBatteryVoltage;

  /**
   * The title is looked up last, so a card missing both a row and its title reports the row.
   */
  @NonNull
  public final MaterialCardHeader tvBatteryTitle;

  private EngineeringModeBatteryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialListItem eidvBatteryCharge, @NonNull MaterialListItem eidvBatteryCurrent,
      @NonNull MaterialListItem eidvBatteryCycles,
      @NonNull MaterialListItem eidvBatteryNominalCapacity,
      @NonNull MaterialListItem eidvBatteryRemainingCapacity,
      @NonNull MaterialListItem eidvBatteryTemperature,
      @NonNull MaterialListItem eidvBatteryTemperatureMos,
      @NonNull MaterialListItem eidvBatteryVoltage, @NonNull MaterialCardHeader tvBatteryTitle) {
    this.rootView = rootView;
    this.eidvBatteryCharge = eidvBatteryCharge;
    this.eidvBatteryCurrent = eidvBatteryCurrent;
    this.eidvBatteryCycles = eidvBatteryCycles;
    this.eidvBatteryNominalCapacity = eidvBatteryNominalCapacity;
    this.eidvBatteryRemainingCapacity = eidvBatteryRemainingCapacity;
    this.eidvBatteryTemperature = eidvBatteryTemperature;
    this.eidvBatteryTemperatureMos = eidvBatteryTemperatureMos;
    this.eidvBatteryVoltage = eidvBatteryVoltage;
    this.tvBatteryTitle = tvBatteryTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EngineeringModeBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EngineeringModeBatteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated without attaching; a true attachToParent then adds it by hand, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.engineering_mode_battery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EngineeringModeBatteryBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.eidvBatteryCharge;
      // Lookups run top to bottom in this order; for example, if charge and current exist but
      // cycles is absent, id holds R.id.eidvBatteryCycles when the block is left, and the later
      // rows and the title are not searched.
      MaterialListItem eidvBatteryCharge = ViewBindings.findChildViewById(rootView, id);
      if (eidvBatteryCharge == null) {
        break missingId;
      }

      id = R.id.eidvBatteryCurrent;
      MaterialListItem eidvBatteryCurrent = ViewBindings.findChildViewById(rootView, id);
      if (eidvBatteryCurrent == null) {
        break missingId;
      }

      id = R.id.eidvBatteryCycles;
      MaterialListItem eidvBatteryCycles = ViewBindings.findChildViewById(rootView, id);
      if (eidvBatteryCycles == null) {
        break missingId;
      }

      id = R.id.eidvBatteryNominalCapacity;
      MaterialListItem eidvBatteryNominalCapacity = ViewBindings.findChildViewById(rootView, id);
      if (eidvBatteryNominalCapacity == null) {
        break missingId;
      }

      id = R.id.eidvBatteryRemainingCapacity;
      MaterialListItem eidvBatteryRemainingCapacity = ViewBindings.findChildViewById(rootView, id);
      if (eidvBatteryRemainingCapacity == null) {
        break missingId;
      }

      id = R.id.eidvBatteryTemperature;
      MaterialListItem eidvBatteryTemperature = ViewBindings.findChildViewById(rootView, id);
      if (eidvBatteryTemperature == null) {
        break missingId;
      }

      id = R.id.eidvBatteryTemperatureMos;
      MaterialListItem eidvBatteryTemperatureMos = ViewBindings.findChildViewById(rootView, id);
      if (eidvBatteryTemperatureMos == null) {
        break missingId;
      }

      id = R.id.eidvBatteryVoltage;
      MaterialListItem eidvBatteryVoltage = ViewBindings.findChildViewById(rootView, id);
      if (eidvBatteryVoltage == null) {
        break missingId;
      }

      id = R.id.tvBatteryTitle;
      MaterialCardHeader tvBatteryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the card layout's root is anything other than a
      // MaterialCardView.
      return new EngineeringModeBatteryBinding((MaterialCardView) rootView, eidvBatteryCharge,
          eidvBatteryCurrent, eidvBatteryCycles, eidvBatteryNominalCapacity,
          eidvBatteryRemainingCapacity, eidvBatteryTemperature, eidvBatteryTemperatureMos,
          eidvBatteryVoltage, tvBatteryTitle);
    }
    // getResourceName turns the numeric id into its package-qualified resource name so the message
    // reads as a name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
