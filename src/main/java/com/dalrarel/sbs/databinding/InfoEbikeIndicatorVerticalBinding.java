/*
 * Binds the info_ebike_indicator_vertical layout with the same fields, ids and lookup order as the
 * horizontal binding; only the inflated layout resource differs. inflate builds the view tree and
 * hands it to bind, which finds the BatteryStatusView and two TextViews by id before the private
 * constructor stores them. The root is kept both as rootView and as infoEbikeContent, one object
 * under two names.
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

import com.dalrarel.common.ui.core.platform.component.BatteryStatusView;
import com.dalrarel.sbs.R;

public final class InfoEbikeIndicatorVerticalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up: bind assigns the cast root here, so it always equals rootView.
   */
  @NonNull
  public final ConstraintLayout infoEbikeContent;

  @NonNull
  public final BatteryStatusView infoEbikeIconBattery;

  @NonNull
  public final TextView infoEbikeTvBattery;

  @NonNull
  public final TextView infoEbikeTvRange;

  private InfoEbikeIndicatorVerticalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout infoEbikeContent,
      @NonNull BatteryStatusView infoEbikeIconBattery, @NonNull TextView infoEbikeTvBattery,
      @NonNull TextView infoEbikeTvRange) {
    this.rootView = rootView;
    this.infoEbikeContent = infoEbikeContent;
    this.infoEbikeIconBattery = infoEbikeIconBattery;
    this.infoEbikeTvBattery = infoEbikeTvBattery;
    this.infoEbikeTvRange = infoEbikeTvRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoEbikeIndicatorVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoEbikeIndicatorVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching happens in the following step,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.info_ebike_indicator_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoEbikeIndicatorVerticalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Casting first means a non-ConstraintLayout root fails with ClassCastException before any
      // child lookup runs.
      ConstraintLayout infoEbikeContent = (ConstraintLayout) rootView;

      id = R.id.infoEbikeIconBattery;
      BatteryStatusView infoEbikeIconBattery = rootView.findViewById(id);
      if (infoEbikeIconBattery == null) {
        break missingId;
      }

      id = R.id.infoEbikeTvBattery;
      TextView infoEbikeTvBattery = rootView.findViewById(id);
      if (infoEbikeTvBattery == null) {
        break missingId;
      }

      id = R.id.infoEbikeTvRange;
      TextView infoEbikeTvRange = rootView.findViewById(id);
      if (infoEbikeTvRange == null) {
        break missingId;
      }

      return new InfoEbikeIndicatorVerticalBinding((ConstraintLayout) rootView, infoEbikeContent,
          infoEbikeIconBattery, infoEbikeTvBattery, infoEbikeTvRange);
    }
    // id holds the failing lookup; if only infoEbikeTvRange is missing, the first two lookups pass
    // and the message ends in id/infoEbikeTvRange.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
