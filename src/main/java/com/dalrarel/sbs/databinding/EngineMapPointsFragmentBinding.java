/*
 * Binds the screen used to show and save engine map points. It holds two nested layout bindings
 * (the toolbar and the modes layout), a line chart, two progress indicators, a save button, texts
 * and a premium pack container. Both inflate overloads end in bind, which resolves the nine
 * required views and the two included layouts in field order. bind returns a fully populated
 * binding or throws with the resource name of the first one missing. The private constructor runs
 * only from bind, so no field of a returned instance is null.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalrarel.common.ui.databinding.AppToolbarLayoutBinding;
import com.dalrarel.common.ui.databinding.EngineMapModesLayoutBinding;
import com.dalrarel.sbs.R;

public final class EngineMapPointsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included toolbar layout, reached through its own fields rather than as a plain
   * view.
   */
  @NonNull
  public final AppToolbarLayoutBinding appToolbar;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final TextView configureManually;

  /**
   * One of two CircularProgressIndicator fields, told apart only by their IDs, loadingBars and
   * progressSaving.
   */
  @NonNull
  public final CircularProgressIndicator loadingBars;

  /**
   * Binding for the included layout found under the modes_layout ID. The field name is camel-cased
   * while the resource ID keeps its underscore.
   */
  @NonNull
  public final EngineMapModesLayoutBinding modesLayout;

  @NonNull
  public final LineChart pointsChart;

  @NonNull
  public final FragmentContainerView premiumPackContainer;

  @NonNull
  public final CircularProgressIndicator progressSaving;

  @NonNull
  public final TextView selectMode;

  @NonNull
  public final TextView title;

  private EngineMapPointsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarLayoutBinding appToolbar, @NonNull MaterialButton buttonSave,
      @NonNull TextView configureManually, @NonNull CircularProgressIndicator loadingBars,
      @NonNull EngineMapModesLayoutBinding modesLayout, @NonNull LineChart pointsChart,
      @NonNull FragmentContainerView premiumPackContainer,
      @NonNull CircularProgressIndicator progressSaving, @NonNull TextView selectMode,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.buttonSave = buttonSave;
    this.configureManually = configureManually;
    this.loadingBars = loadingBars;
    this.modesLayout = modesLayout;
    this.pointsChart = pointsChart;
    this.premiumPackContainer = premiumPackContainer;
    this.progressSaving = progressSaving;
    this.selectMode = selectMode;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EngineMapPointsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the returned root is detached and has no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EngineMapPointsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so layout params can be built from it, but never attached by the
    // inflater. The manual attach below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.engine_map_points_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EngineMapPointsFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.appToolbar;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      // The toolbar's nested binding is built as soon as its view is found, before the remaining
      // lookups. It is thrown away if any later check fails.
      AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

      id = R.id.buttonSave;
      MaterialButton buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.configureManually;
      TextView configureManually = ViewBindings.findChildViewById(rootView, id);
      if (configureManually == null) {
        break missingId;
      }

      id = R.id.loadingBars;
      CircularProgressIndicator loadingBars = ViewBindings.findChildViewById(rootView, id);
      if (loadingBars == null) {
        break missingId;
      }

      // A missing include is reported under this underscored ID name, since the message uses the
      // resource name and not the field name.
      id = R.id.modes_layout;
      View modes_layout = ViewBindings.findChildViewById(rootView, id);
      if (modes_layout == null) {
        break missingId;
      }
      // Wraps the found include view in its own binding, so callers reach its children through
      // modesLayout and not through this class.
      EngineMapModesLayoutBinding binding_modesLayout = EngineMapModesLayoutBinding.bind(modes_layout);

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

      id = R.id.progressSaving;
      CircularProgressIndicator progressSaving = ViewBindings.findChildViewById(rootView, id);
      if (progressSaving == null) {
        break missingId;
      }

      id = R.id.selectMode;
      TextView selectMode = ViewBindings.findChildViewById(rootView, id);
      if (selectMode == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. Two arguments share the
      // CircularProgressIndicator type and three share TextView, so swapping any of them would
      // compile but bind the wrong view to a field.
      return new EngineMapPointsFragmentBinding((ConstraintLayout) rootView, binding_appToolbar,
          buttonSave, configureManually, loadingBars, binding_modesLayout, pointsChart,
          premiumPackContainer, progressSaving, selectMode, title);
    }
    // The ID left in id is that of the first failed lookup. For example, with both loadingBars and
    // title absent, the check on loadingBars breaks out first, and only that name appears in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
