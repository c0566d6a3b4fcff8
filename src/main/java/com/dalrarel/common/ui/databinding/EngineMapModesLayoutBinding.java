/*
 * Binds a ConstraintLayout screen holding four mode entries, named custom, efficient, sport and
 * urban, that each wrap the same entry layout. bind locates each container under the root, then
 * wraps it with EngineMapModeLayoutBinding.bind, so every entry gets its own icon and text view
 * even though the ids inside the entries repeat. Lookup follows field order, and the first absent
 * container or inner view ends the whole bind with a NullPointerException.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class EngineMapModesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EngineMapModeLayoutBinding customLayout;

  @NonNull
  public final EngineMapModeLayoutBinding efficientLayout;

  @NonNull
  public final EngineMapModeLayoutBinding sportLayout;

  @NonNull
  public final EngineMapModeLayoutBinding urbanLayout;

  private EngineMapModesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EngineMapModeLayoutBinding customLayout,
      @NonNull EngineMapModeLayoutBinding efficientLayout,
      @NonNull EngineMapModeLayoutBinding sportLayout,
      @NonNull EngineMapModeLayoutBinding urbanLayout) {
    this.rootView = rootView;
    this.customLayout = customLayout;
    this.efficientLayout = efficientLayout;
    this.sportLayout = sportLayout;
    this.urbanLayout = urbanLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EngineMapModesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EngineMapModesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and attached by hand only when asked; that path calls addView
    // on parent, so parent must then be non-null.
    View root = inflater.inflate(R.layout.engine_map_modes_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EngineMapModesLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.custom_layout;
      // Only the container is found at this level; its icon and text are resolved inside it by the
      // nested bind, which keeps them apart from the identically named views in the other three
      // entries.
      View customLayout = ViewBindings.findChildViewById(rootView, id);
      if (customLayout == null) {
        break missingId;
      }
      // If this container lacks its icon or text, the nested bind throws with that inner id, and
      // the efficient, sport and urban entries are never searched.
      EngineMapModeLayoutBinding binding_customLayout = EngineMapModeLayoutBinding.bind(customLayout);

      id = R.id.efficient_layout;
      View efficientLayout = ViewBindings.findChildViewById(rootView, id);
      if (efficientLayout == null) {
        break missingId;
      }
      EngineMapModeLayoutBinding binding_efficientLayout = EngineMapModeLayoutBinding.bind(efficientLayout);

      id = R.id.sport_layout;
      View sportLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportLayout == null) {
        break missingId;
      }
      EngineMapModeLayoutBinding binding_sportLayout = EngineMapModeLayoutBinding.bind(sportLayout);

      id = R.id.urban_layout;
      View urbanLayout = ViewBindings.findChildViewById(rootView, id);
      if (urbanLayout == null) {
        break missingId;
      }
      EngineMapModeLayoutBinding binding_urbanLayout = EngineMapModeLayoutBinding.bind(urbanLayout);

      // The cast requires a ConstraintLayout root and fails with ClassCastException otherwise,
      // even after every lookup has succeeded.
      return new EngineMapModesLayoutBinding((ConstraintLayout) rootView, binding_customLayout,
          binding_efficientLayout, binding_sportLayout, binding_urbanLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
