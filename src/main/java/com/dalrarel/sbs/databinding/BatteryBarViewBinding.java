/*
 * Binds the battery_bar_view layout, a LinearLayout root with eight ImageView children numbered 1
 * to 8, exposing each as a final field. The inflate methods create the tree and pass it to bind.
 * bind finds the children in number order and stops at the first missing one, throwing an
 * exception that carries its resource name. Callers keep the binding to reach all eight images
 * without searching the tree again.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class BatteryBarViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The eight image fields are set only by the private constructor, which bind calls after all
   * eight lookups succeed, so none of them is null on a built binding.
   */
  @NonNull
  public final ImageView batteryBarIV1;

  @NonNull
  public final ImageView batteryBarIV2;

  @NonNull
  public final ImageView batteryBarIV3;

  @NonNull
  public final ImageView batteryBarIV4;

  @NonNull
  public final ImageView batteryBarIV5;

  @NonNull
  public final ImageView batteryBarIV6;

  @NonNull
  public final ImageView batteryBarIV7;

  @NonNull
  public final ImageView batteryBarIV8;

  private BatteryBarViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView batteryBarIV1,
      @NonNull ImageView batteryBarIV2, @NonNull ImageView batteryBarIV3,
      @NonNull ImageView batteryBarIV4, @NonNull ImageView batteryBarIV5,
      @NonNull ImageView batteryBarIV6, @NonNull ImageView batteryBarIV7,
      @NonNull ImageView batteryBarIV8) {
    this.rootView = rootView;
    this.batteryBarIV1 = batteryBarIV1;
    this.batteryBarIV2 = batteryBarIV2;
    this.batteryBarIV3 = batteryBarIV3;
    this.batteryBarIV4 = batteryBarIV4;
    this.batteryBarIV5 = batteryBarIV5;
    this.batteryBarIV6 = batteryBarIV6;
    this.batteryBarIV7 = batteryBarIV7;
    this.batteryBarIV8 = batteryBarIV8;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent without attaching, then added to it only when
   * attachToParent is true; parent must be non-null in that case.
   */
  @NonNull
  public static BatteryBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.battery_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryBarViewBinding bind(@NonNull View rootView) {
    // Each step stores the id before searching, so on failure id names exactly the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.batteryBarIV1;
      ImageView batteryBarIV1 = ViewBindings.findChildViewById(rootView, id);
      if (batteryBarIV1 == null) {
        break missingId;
      }

      id = R.id.batteryBarIV2;
      ImageView batteryBarIV2 = ViewBindings.findChildViewById(rootView, id);
      if (batteryBarIV2 == null) {
        break missingId;
      }

      // Example: if a layout holds batteryBarIV1 and batteryBarIV2 but not batteryBarIV3, this
      // search returns null. Control then leaves the block with id equal to R.id.batteryBarIV3,
      // and IV4 through IV8 are never searched.
      id = R.id.batteryBarIV3;
      ImageView batteryBarIV3 = ViewBindings.findChildViewById(rootView, id);
      if (batteryBarIV3 == null) {
        break missingId;
      }

      id = R.id.batteryBarIV4;
      ImageView batteryBarIV4 = ViewBindings.findChildViewById(rootView, id);
      if (batteryBarIV4 == null) {
        break missingId;
      }

      id = R.id.batteryBarIV5;
      ImageView batteryBarIV5 = ViewBindings.findChildViewById(rootView, id);
      if (batteryBarIV5 == null) {
        break missingId;
      }

      id = R.id.batteryBarIV6;
      ImageView batteryBarIV6 = ViewBindings.findChildViewById(rootView, id);
      if (batteryBarIV6 == null) {
        break missingId;
      }

      id = R.id.batteryBarIV7;
      ImageView batteryBarIV7 = ViewBindings.findChildViewById(rootView, id);
      if (batteryBarIV7 == null) {
        break missingId;
      }

      id = R.id.batteryBarIV8;
      ImageView batteryBarIV8 = ViewBindings.findChildViewById(rootView, id);
      if (batteryBarIV8 == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, after all the child
      // searches.
      return new BatteryBarViewBinding((LinearLayout) rootView, batteryBarIV1, batteryBarIV2,
          batteryBarIV3, batteryBarIV4, batteryBarIV5, batteryBarIV6, batteryBarIV7, batteryBarIV8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
