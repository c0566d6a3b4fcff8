/*
 * Binds the lights presettings layout, a LinearLayout root with an options container and two text
 * views. Either inflate overload ends in bind, which checks the three ids in order. It either
 * returns a fully populated binding or throws a NullPointerException for the first id that is
 * missing.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

/**
 * Has the same shape as the assistance presettings binding; only the layout resource and the ids
 * differ.
 */
public final class PresettingsLightsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout distinct from the root, since lookups search only below rootView.
   */
  @NonNull
  public final LinearLayout presettingsLightsContentOptions;

  @NonNull
  public final TextView presettingsLightsSubtitle;

  @NonNull
  public final TextView presettingsLightsTitle;

  /**
   * Private, reached only from bind once all three views are known to exist.
   */
  private PresettingsLightsViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout presettingsLightsContentOptions,
      @NonNull TextView presettingsLightsSubtitle, @NonNull TextView presettingsLightsTitle) {
    this.rootView = rootView;
    this.presettingsLightsContentOptions = presettingsLightsContentOptions;
    this.presettingsLightsSubtitle = presettingsLightsSubtitle;
    this.presettingsLightsTitle = presettingsLightsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PresettingsLightsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: the view is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PresettingsLightsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater only borrows parent to build layout parameters; if
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.presettings_lights_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PresettingsLightsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup so that, after any break, it still identifies the view
    // whose search returned null.
    missingId: {
      id = R.id.presettingsLightsContentOptions;
      LinearLayout presettingsLightsContentOptions = ViewBindings.findChildViewById(rootView, id);
      if (presettingsLightsContentOptions == null) {
        break missingId;
      }

      id = R.id.presettingsLightsSubtitle;
      TextView presettingsLightsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (presettingsLightsSubtitle == null) {
        break missingId;
      }

      id = R.id.presettingsLightsTitle;
      TextView presettingsLightsTitle = ViewBindings.findChildViewById(rootView, id);
      if (presettingsLightsTitle == null) {
        break missingId;
      }

      // The layout's root element must be a LinearLayout, or this cast throws ClassCastException.
      return new PresettingsLightsViewBinding((LinearLayout) rootView,
          presettingsLightsContentOptions, presettingsLightsSubtitle, presettingsLightsTitle);
    }
    // The resource name in the message, such as "com.dalrarel.sbs:id/presettingsLightsTitle",
    // identifies the id to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
