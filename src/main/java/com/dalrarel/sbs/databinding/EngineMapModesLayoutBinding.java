/*
 * Binds engine_map_modes_layout, whose four children are each an included sub-layout with its own
 * EngineMapModeLayoutBinding. inflate builds the layout and passes the root to bind. bind finds
 * each included root by id, wraps it at once in a nested binding, and keeps those nested bindings
 * rather than raw views. Callers therefore reach a mode's widgets through the nested binding's
 * fields, and a mode's root through its getRoot.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrarel.common.ui.databinding.EngineMapModeLayoutBinding;
import com.dalrarel.sbs.R;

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
    // No parent is given, so the inflated root gets no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EngineMapModesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added manually on attach; a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.engine_map_modes_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EngineMapModesLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    missingId: {
      id = R.id.custom_layout;
      // Looked up as a plain View because only its presence is checked here; typing is left to the
      // nested bind.
      View customLayout = rootView.findViewById(id);
      if (customLayout == null) {
        break missingId;
      }
      // Each nested binding is built right after its view is found, so any checks inside that bind
      // run before the next id here is tried, in custom, efficient, sport, urban order.
      EngineMapModeLayoutBinding binding_customLayout = EngineMapModeLayoutBinding.bind(customLayout);

      id = R.id.efficient_layout;
      View efficientLayout = rootView.findViewById(id);
      if (efficientLayout == null) {
        break missingId;
      }
      EngineMapModeLayoutBinding binding_efficientLayout = EngineMapModeLayoutBinding.bind(efficientLayout);

      id = R.id.sport_layout;
      View sportLayout = rootView.findViewById(id);
      if (sportLayout == null) {
        break missingId;
      }
      EngineMapModeLayoutBinding binding_sportLayout = EngineMapModeLayoutBinding.bind(sportLayout);

      id = R.id.urban_layout;
      View urbanLayout = rootView.findViewById(id);
      if (urbanLayout == null) {
        break missingId;
      }
      EngineMapModeLayoutBinding binding_urbanLayout = EngineMapModeLayoutBinding.bind(urbanLayout);

      // The root is cast to ConstraintLayout here; a different root type throws ClassCastException
      // after all four nested bindings exist.
      return new EngineMapModesLayoutBinding((ConstraintLayout) rootView, binding_customLayout,
          binding_efficientLayout, binding_sportLayout, binding_urbanLayout);
    }
    // Reached only when one of the four included views is absent; id then holds that include's id,
    // e.g. sport_layout when custom and efficient were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
