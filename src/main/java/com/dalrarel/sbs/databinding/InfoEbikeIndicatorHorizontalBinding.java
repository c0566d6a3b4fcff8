/*
 * Binds the info_ebike_indicator_horizontal layout: a ConstraintLayout root holding a
 * BatteryStatusView and two TextViews. Both inflate overloads end in bind, which finds the three
 * child views by id and only then calls the private constructor, so every public field is non-null
 * once built. The root is stored twice, as rootView for getRoot and as infoEbikeContent, and both
 * refer to one object.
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

public final class InfoEbikeIndicatorHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout infoEbikeContent;

  @NonNull
  public final BatteryStatusView infoEbikeIconBattery;

  @NonNull
  public final TextView infoEbikeTvBattery;

  @NonNull
  public final TextView infoEbikeTvRange;

  private InfoEbikeIndicatorHorizontalBinding(@NonNull ConstraintLayout rootView,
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
  public static InfoEbikeIndicatorHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoEbikeIndicatorHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params; a true
    // attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.info_ebike_indicator_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoEbikeIndicatorHorizontalBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing child could be reported.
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

      return new InfoEbikeIndicatorHorizontalBinding((ConstraintLayout) rootView, infoEbikeContent,
          infoEbikeIconBattery, infoEbikeTvBattery, infoEbikeTvRange);
    }
    // id is the last id tried; if infoEbikeTvBattery is absent, the battery icon lookup passes,
    // the loop stops there, and the message names id/infoEbikeTvBattery without ever checking
    // infoEbikeTvRange.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
