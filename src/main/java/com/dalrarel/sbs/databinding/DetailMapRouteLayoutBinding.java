/*
 * Binds the map route detail layout. inflate builds detail_map_route_layout, and bind resolves the
 * toolbar, the loadingView frame, the map fragment container and a guideline by id before wrapping
 * them with the root. Unlike the other child fields, viewFlipperContainer is not looked up; it is
 * the root view itself, so getRoot and that field return the same object.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.dalrarel.sbs.R;

/**
 * Binding for detail_map_route_layout. The toolbar id comes from the com.dalrarel.common module's R,
 * while all the other ids come from this module's R.
 */
public final class DetailMapRouteLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar appToolbar;

  @NonNull
  public final FrameLayout loadingView;

  @NonNull
  public final FragmentContainerView mapContainer;

  @NonNull
  public final Guideline topStartGuideline;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout viewFlipperContainer;

  private DetailMapRouteLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar appToolbar, @NonNull FrameLayout loadingView,
      @NonNull FragmentContainerView mapContainer, @NonNull Guideline topStartGuideline,
      @NonNull ConstraintLayout viewFlipperContainer) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.loadingView = loadingView;
    this.mapContainer = mapContainer;
    this.topStartGuideline = topStartGuideline;
    this.viewFlipperContainer = viewFlipperContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailMapRouteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no layout params are generated for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailMapRouteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view manually on attach, so bind always sees the layout root;
    // a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.detail_map_route_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailMapRouteLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception naming its id.
    int id;
    missingId: {
      // Checked first, so a layout missing the toolbar reports this common-module id even if later
      // views are also absent.
      id = com.dalrarel.common.ui.R.id.appToolbar;
      MaterialToolbar appToolbar = rootView.findViewById(id);
      if (appToolbar == null) {
        break missingId;
      }

      id = R.id.loadingView;
      FrameLayout loadingView = rootView.findViewById(id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FragmentContainerView mapContainer = rootView.findViewById(id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.topStartGuideline;
      Guideline topStartGuideline = rootView.findViewById(id);
      if (topStartGuideline == null) {
        break missingId;
      }

      // No lookup and no null check: the root doubles as this container, so this step can only
      // fail by ClassCastException when the root is not a ConstraintLayout.
      ConstraintLayout viewFlipperContainer = (ConstraintLayout) rootView;

      return new DetailMapRouteLayoutBinding((ConstraintLayout) rootView, appToolbar, loadingView,
          mapContainer, topStartGuideline, viewFlipperContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
