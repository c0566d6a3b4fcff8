/*
 * Binds a RelativeLayout-rooted layout made of a seek bar, an icon and a value text, giving
 * callers direct typed fields instead of repeated view lookups. Inflation goes through bind, so
 * both entry points share the same checks. The holder is built only when every view is found, and
 * the first absent view ends bind with a NullPointerException that names its resource id.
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

public final class Engine4mapView4CustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SeekBar barEdit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView value;

  private Engine4mapView4CustomBinding(@NonNull RelativeLayout rootView,
      @NonNull SeekBar barEdit, @NonNull ImageView icon, @NonNull TextView value) {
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
  public static Engine4mapView4CustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Engine4mapView4CustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the new tree detached while still letting a non-null parent supply
    // its layout params; a true attachToParent then adds it by hand and requires that parent to be
    // non-null.
    View root = inflater.inflate(R.layout.engine_4map_view_4_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Engine4mapView4CustomBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The slider is searched first, so if both it and a later view are absent, the error reports
      // only the slider's id.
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

      // All three views are non-null at this point; the root cast fails with ClassCastException
      // unless the layout's root is a RelativeLayout.
      return new Engine4mapView4CustomBinding((RelativeLayout) rootView, barEdit, icon, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
