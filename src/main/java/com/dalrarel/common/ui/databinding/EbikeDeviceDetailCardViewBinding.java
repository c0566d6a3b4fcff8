/*
 * Wraps an inflated card layout whose root is a MaterialCardView, holding typed references to its
 * content LinearLayout and its MaterialCardHeader so callers avoid repeated view lookups. Either
 * inflate overload inflates the layout and passes the root to bind, which resolves both children
 * and throws if one is absent; getRoot returns the card itself.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dalrarel.common.ui.R;
import com.dalrarel.common.ui.core.platform.component.material.MaterialCardHeader;

public final class EbikeDeviceDetailCardViewBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final LinearLayout cardContent;

  @NonNull
  public final MaterialCardHeader cardHeader;

  private EbikeDeviceDetailCardViewBinding(@NonNull MaterialCardView rootView,
      @NonNull LinearLayout cardContent, @NonNull MaterialCardHeader cardHeader) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.cardHeader = cardHeader;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EbikeDeviceDetailCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbikeDeviceDetailCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root instead of
    // parent, while parent still supplies layout params; attaching is then done by hand, so bind
    // always receives the card and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ebike_device_detail_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbikeDeviceDetailCardViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view, for example cardHeader when cardContent was found.
    missingId: {
      id = R.id.cardContent;
      LinearLayout cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.cardHeader;
      MaterialCardHeader cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      return new EbikeDeviceDetailCardViewBinding((MaterialCardView) rootView, cardContent,
          cardHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
