/*
 * Binds a RelativeLayout row with a SeekBar, an icon ImageView and a value TextView, inflated from
 * the engine_4map_view_1_eco layout; its fields match the three-map eco row but its layout
 * resource differs. inflate inflates that resource and passes the root to bind, which resolves the
 * children or throws on the first missing one.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class Engine4mapView1EcoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar barEdit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView value;

  private Engine4mapView1EcoBinding(@NonNull RelativeLayout rootView, @NonNull SeekBar barEdit,
      @NonNull ImageView icon, @NonNull TextView value) {
    this.rootView = rootView;
    this.barEdit = barEdit;
    this.icon = icon;
    this.value = value;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Engine4mapView1EcoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Engine4mapView1EcoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the row root because attachToRoot is false; parent, if given, still
    // supplies layout params, and attaching happens afterwards only when asked.
    View root = inflater.inflate(R.layout.engine_4map_view_1_eco, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Engine4mapView1EcoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barEdit;
      SeekBar barEdit = ViewBindings.findChildViewById(rootView, id);
      if (barEdit == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      return new Engine4mapView1EcoBinding((RelativeLayout) rootView, barEdit, icon, value);
    }
    // The int ID is converted to its resource name so the NullPointerException message identifies
    // which child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
