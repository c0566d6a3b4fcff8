/*
 * Binds a RelativeLayout-rooted layout that holds four bars, each of which is itself a separately
 * bound sub-layout. bind finds each bar's container under the root, then hands that container to
 * the bar's own binding class, so the inner views are resolved only within that container. The
 * four holders are then stored alongside the root. Because the bars are checked one at a time in
 * the order boost, custom, eco, power, a failure in an earlier bar stops the search before the
 * later ones are looked up.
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

public final class Engine4mapViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Engine4mapView3BoostBinding barBoost;

  @NonNull
  public final Engine4mapView4CustomBinding barCustom;

  @NonNull
  public final Engine4mapView1EcoBinding barEco;

  @NonNull
  public final Engine4mapView2PowerBinding barPower;

  private Engine4mapViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Engine4mapView3BoostBinding barBoost,
      @NonNull Engine4mapView4CustomBinding barCustom, @NonNull Engine4mapView1EcoBinding barEco,
      @NonNull Engine4mapView2PowerBinding barPower) {
    this.rootView = rootView;
    this.barBoost = barBoost;
    this.barCustom = barCustom;
    this.barEco = barEco;
    this.barPower = barPower;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Engine4mapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Engine4mapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with the parent used only for layout params; a true
    // attachToParent then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.engine_4map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Engine4mapViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.barBoost;
      View barBoost = ViewBindings.findChildViewById(rootView, id);
      if (barBoost == null) {
        break missingId;
      }
      // A container found here may still lack its inner slider, icon or text; in that case the
      // nested bind throws its own NullPointerException naming the inner id, and the custom, eco
      // and power bars are never searched.
      Engine4mapView3BoostBinding binding_barBoost = Engine4mapView3BoostBinding.bind(barBoost);

      id = R.id.barCustom;
      View barCustom = ViewBindings.findChildViewById(rootView, id);
      if (barCustom == null) {
        break missingId;
      }
      Engine4mapView4CustomBinding binding_barCustom = Engine4mapView4CustomBinding.bind(barCustom);

      id = R.id.barEco;
      View barEco = ViewBindings.findChildViewById(rootView, id);
      if (barEco == null) {
        break missingId;
      }
      Engine4mapView1EcoBinding binding_barEco = Engine4mapView1EcoBinding.bind(barEco);

      id = R.id.barPower;
      View barPower = ViewBindings.findChildViewById(rootView, id);
      if (barPower == null) {
        break missingId;
      }
      Engine4mapView2PowerBinding binding_barPower = Engine4mapView2PowerBinding.bind(barPower);

      // Reached only when all four containers were found and each nested bind returned; the root
      // cast throws ClassCastException for any root type other than RelativeLayout.
      return new Engine4mapViewBinding((RelativeLayout) rootView, binding_barBoost,
          binding_barCustom, binding_barEco, binding_barPower);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
