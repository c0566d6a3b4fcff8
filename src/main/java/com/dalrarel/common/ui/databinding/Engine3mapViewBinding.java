/*
 * Binds a RelativeLayout that embeds three row layouts, each with its own binding class, so
 * callers reach each row's SeekBar, icon and value through barBoost, barEco and barPower. bind
 * finds each row's root view by ID and delegates to that row's bind, building this binding once
 * all three rows resolve; inflate feeds its inflated root into the same path.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class Engine3mapViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Engine3mapView3BoostBinding barBoost;

  @NonNull
  public final Engine3mapView1EcoBinding barEco;

  @NonNull
  public final Engine3mapView2PowerBinding barPower;

  private Engine3mapViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Engine3mapView3BoostBinding barBoost, @NonNull Engine3mapView1EcoBinding barEco,
      @NonNull Engine3mapView2PowerBinding barPower) {
    this.rootView = rootView;
    this.barBoost = barBoost;
    this.barEco = barEco;
    this.barPower = barPower;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Engine3mapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Engine3mapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.engine_3map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Engine3mapViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barBoost;
      // The row is found as a plain View and then handed to the row binding, whose own bind checks
      // the row's children; if one is missing the exception comes from there and names that inner
      // ID, not barBoost.
      View barBoost = ViewBindings.findChildViewById(rootView, id);
      if (barBoost == null) {
        break missingId;
      }
      Engine3mapView3BoostBinding barBoost1 = Engine3mapView3BoostBinding.bind(barBoost);

      id = R.id.barEco;
      View barEco = ViewBindings.findChildViewById(rootView, id);
      if (barEco == null) {
        break missingId;
      }
      Engine3mapView1EcoBinding barEco1 = Engine3mapView1EcoBinding.bind(barEco);

      id = R.id.barPower;
      View barPower = ViewBindings.findChildViewById(rootView, id);
      if (barPower == null) {
        break missingId;
      }
      Engine3mapView2PowerBinding barPower1 = Engine3mapView2PowerBinding.bind(barPower);

      // Rows are resolved boost, eco, power, so a missing barEco is reported only after the boost
      // row has bound successfully.
      return new Engine3mapViewBinding((RelativeLayout) rootView, barBoost1, barEco1, barPower1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
