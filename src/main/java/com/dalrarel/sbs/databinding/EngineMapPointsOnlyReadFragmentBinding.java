/*
 * Binds a view-only variant of the engine map points screen: a toolbar binding, three map buttons
 * inside a toggle group, a loading indicator, a line chart, a premium pack container and a title.
 * The inflate overloads create the tree and call bind. bind looks up each required child in field
 * order and either constructs the binding or throws with the resource name of the first missing
 * ID. Only bind calls the private constructor, which guarantees that every public field of a
 * returned instance refers to an existing view.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalrarel.common.ui.databinding.AppToolbarLayoutBinding;
import com.dalrarel.sbs.R;

public final class EngineMapPointsOnlyReadFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolbarLayoutBinding appToolbar;

  /**
   * First of three Button fields, each found by its own ID. The toggle group that holds them is
   * exposed separately as toggleButton.
   */
  @NonNull
  public final Button btnMap1;

  @NonNull
  public final Button btnMap2;

  @NonNull
  public final Button btnMap3;

  @NonNull
  public final CircularProgressIndicator loadingBars;

  @NonNull
  public final LineChart pointsChart;

  @NonNull
  public final FragmentContainerView premiumPackContainer;

  @NonNull
  public final TextView title;

  /**
   * Found by its own ID, independently of the three buttons, so the binding does not check that
   * the buttons are its children.
   */
  @NonNull
  public final MaterialButtonToggleGroup toggleButton;

  private EngineMapPointsOnlyReadFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarLayoutBinding appToolbar, @NonNull Button btnMap1, @NonNull Button btnMap2,
      @NonNull Button btnMap3, @NonNull CircularProgressIndicator loadingBars,
      @NonNull LineChart pointsChart, @NonNull FragmentContainerView premiumPackContainer,
      @NonNull TextView title, @NonNull MaterialButtonToggleGroup toggleButton) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.btnMap1 = btnMap1;
    this.btnMap2 = btnMap2;
    this.btnMap3 = btnMap3;
    this.loadingBars = loadingBars;
    this.pointsChart = pointsChart;
    this.premiumPackContainer = premiumPackContainer;
    this.title = title;
    this.toggleButton = toggleButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EngineMapPointsOnlyReadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving the caller to place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EngineMapPointsOnlyReadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params while attachToRoot stays false. Attaching is done below
    // only on request, so in that case parent must be non-null.
    View root = inflater.inflate(R.layout.engine_map_points_only_read_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EngineMapPointsOnlyReadFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.appToolbar;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      // Built right after the toolbar view is found. If any later lookup fails, this nested
      // binding is dropped along with the rest.
      AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

      // The map buttons are looked up one by one, so a layout missing btnMap2 fails there even if
      // btnMap1 was found.
      id = R.id.btnMap1;
      Button btnMap1 = ViewBindings.findChildViewById(rootView, id);
      if (btnMap1 == null) {
        break missingId;
      }

      id = R.id.btnMap2;
      Button btnMap2 = ViewBindings.findChildViewById(rootView, id);
      if (btnMap2 == null) {
        break missingId;
      }

      id = R.id.btnMap3;
      Button btnMap3 = ViewBindings.findChildViewById(rootView, id);
      if (btnMap3 == null) {
        break missingId;
      }

      id = R.id.loadingBars;
      CircularProgressIndicator loadingBars = ViewBindings.findChildViewById(rootView, id);
      if (loadingBars == null) {
        break missingId;
      }

      id = R.id.pointsChart;
      LineChart pointsChart = ViewBindings.findChildViewById(rootView, id);
      if (pointsChart == null) {
        break missingId;
      }

      id = R.id.premiumPackContainer;
      FragmentContainerView premiumPackContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumPackContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Last required lookup. Any failure before it means toggleButton is never searched for.
      id = R.id.toggleButton;
      MaterialButtonToggleGroup toggleButton = ViewBindings.findChildViewById(rootView, id);
      if (toggleButton == null) {
        break missingId;
      }

      // The three Button arguments share one type, so their order here alone decides which field
      // refers to which map button.
      return new EngineMapPointsOnlyReadFragmentBinding((ConstraintLayout) rootView,
          binding_appToolbar, btnMap1, btnMap2, btnMap3, loadingBars, pointsChart,
          premiumPackContainer, title, toggleButton);
    }
    // Turns the stored integer ID into its package:type/entry name for the message. Only the first
    // missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
