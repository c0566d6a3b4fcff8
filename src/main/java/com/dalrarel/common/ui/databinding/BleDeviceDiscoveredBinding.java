/*
 * Binds ble_device_discovered, exposing its progress indicator, name text and signal image as
 * typed fields of a ConstraintLayout root. Inflation creates the tree detached unless
 * attachToParent is set. bind then resolves the three children in order and stops at the first
 * absent id, throwing a NullPointerException with its resource name.
 */
package com.dalrarel.common.ui.databinding;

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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalrarel.common.ui.R;

public final class BleDeviceDiscoveredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the Material CircularProgressIndicator, so the view under this id must be that class
   * or a subclass for bind to succeed.
   */
  @NonNull
  public final CircularProgressIndicator connectingProgressBar;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView signalImage;

  private BleDeviceDiscoveredBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator connectingProgressBar, @NonNull TextView deviceName,
      @NonNull ImageView signalImage) {
    this.rootView = rootView;
    this.connectingProgressBar = connectingProgressBar;
    this.deviceName = deviceName;
    this.signalImage = signalImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BleDeviceDiscoveredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BleDeviceDiscoveredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.ble_device_discovered, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BleDeviceDiscoveredBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so that a missing view can be reported by name.
    int id;
    // For example, if deviceName is absent, connectingProgressBar is found and id becomes
    // R.id.deviceName. signalImage is then never searched, and the error names deviceName.
    missingId: {
      id = R.id.connectingProgressBar;
      CircularProgressIndicator connectingProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (connectingProgressBar == null) {
        break missingId;
      }

      id = R.id.deviceName;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.signalImage;
      ImageView signalImage = ViewBindings.findChildViewById(rootView, id);
      if (signalImage == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null; the root cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new BleDeviceDiscoveredBinding((ConstraintLayout) rootView, connectingProgressBar,
          deviceName, signalImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
