/*
 * Binds the engine_maps_fragment layout, whose only required child is the FragmentContainerView
 * contentMotorMaps. Either inflate overload runs bind, which finds that container or throws a
 * NullPointerException naming its id.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class EngineMapsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The single view bind must find among the root's descendants.
   */
  @NonNull
  public final FragmentContainerView contentMotorMaps;

  private EngineMapsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView contentMotorMaps) {
    this.rootView = rootView;
    this.contentMotorMaps = contentMotorMaps;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EngineMapsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static EngineMapsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.engine_maps_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EngineMapsFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.contentMotorMaps;
      FragmentContainerView contentMotorMaps = ViewBindings.findChildViewById(rootView, id);
      if (contentMotorMaps == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeded, so a missing container is reported
      // before a wrong root type.
      return new EngineMapsFragmentBinding((ConstraintLayout) rootView, contentMotorMaps);
    }
    // Only reached when the container lookup failed, so id here is always R.id.contentMotorMaps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
