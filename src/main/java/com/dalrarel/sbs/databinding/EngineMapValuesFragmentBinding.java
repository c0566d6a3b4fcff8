/*
 * Wraps the engine_map_values_fragment layout so callers reach its views through typed final
 * fields instead of repeated lookups. Both inflate overloads end in bind, and callers holding an
 * already inflated root can call bind directly. bind resolves each required child by id and wraps
 * the four included layouts (toolbar, modes, 3-map and 4-map views) in their own binding objects.
 * It throws as soon as one id is absent, so a returned instance never holds a missing view.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalrarel.common.ui.databinding.AppToolbarLayoutBinding;
import com.dalrarel.common.ui.databinding.Engine3mapViewBinding;
import com.dalrarel.common.ui.databinding.Engine4mapViewBinding;
import com.dalrarel.common.ui.databinding.EngineMapModesLayoutBinding;
import com.dalrarel.sbs.R;

public final class EngineMapValuesFragmentBinding implements ViewBinding {
  /**
   * This is the layout's top view, reachable only through getRoot. bind casts whatever root it
   * receives to ConstraintLayout, so a layout whose root has another type fails there with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included toolbar layout, not the raw view; the toolbar's children are
   * reached through that object's own fields.
   */
  @NonNull
  public final AppToolbarLayoutBinding appToolbar;

  @NonNull
  public final MaterialButton buttonSave;

  @NonNull
  public final TextView configureManually;

  @NonNull
  public final CircularProgressIndicator loadingBars;

  @NonNull
  public final EngineMapModesLayoutBinding modesLayout;

  @NonNull
  public final FragmentContainerView premiumPackContainer;

  @NonNull
  public final CircularProgressIndicator progressSaving;

  @NonNull
  public final TextView selectMode;

  @NonNull
  public final TextView title;

  /**
   * values3View and values4View are both required, so bind succeeds only if the layout contains
   * both included views.
   */
  @NonNull
  public final Engine3mapViewBinding values3View;

  @NonNull
  public final Engine4mapViewBinding values4View;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private EngineMapValuesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarLayoutBinding appToolbar, @NonNull MaterialButton buttonSave,
      @NonNull TextView configureManually, @NonNull CircularProgressIndicator loadingBars,
      @NonNull EngineMapModesLayoutBinding modesLayout,
      @NonNull FragmentContainerView premiumPackContainer,
      @NonNull CircularProgressIndicator progressSaving, @NonNull TextView selectMode,
      @NonNull TextView title, @NonNull Engine3mapViewBinding values3View,
      @NonNull Engine4mapViewBinding values4View) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.buttonSave = buttonSave;
    this.configureManually = configureManually;
    this.loadingBars = loadingBars;
    this.modesLayout = modesLayout;
    this.premiumPackContainer = premiumPackContainer;
    this.progressSaving = progressSaving;
    this.selectMode = selectMode;
    this.title = title;
    this.values3View = values3View;
    this.values4View = values4View;
  }

  /**
   * Returns the same root object that bind received, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no parent-derived layout params
   * until something adds it to a parent.
   */
  @NonNull
  public static EngineMapValuesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attachToRoot false so it can supply matching layout
   * params; the view is then added explicitly only when asked. Passing attachToParent true with a
   * null parent fails with a NullPointerException at addView.
   */
  @NonNull
  public static EngineMapValuesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.engine_map_values_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the id before its lookup, so when a lookup returns null and the labeled block
   * is left, id still names the missing view. Checks run in a fixed order and stop at the first
   * gap. For example, if appToolbar is found but buttonSave is not, id holds R.id.buttonSave and
   * the message names that view.
   */
  @NonNull
  public static EngineMapValuesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appToolbar;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      // The included view is wrapped right after it is found. The following lookups run only after
      // this one has succeeded.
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

      id = R.id.modes_layout;
      View modesLayout = ViewBindings.findChildViewById(rootView, id);
      if (modesLayout == null) {
        break missingId;
      }
      EngineMapModesLayoutBinding binding_modesLayout = EngineMapModesLayoutBinding.bind(modesLayout);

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

      id = R.id.values3View;
      View values3View = ViewBindings.findChildViewById(rootView, id);
      if (values3View == null) {
        break missingId;
      }
      Engine3mapViewBinding binding_values3View = Engine3mapViewBinding.bind(values3View);

      id = R.id.values4View;
      View values4View = ViewBindings.findChildViewById(rootView, id);
      if (values4View == null) {
        break missingId;
      }
      Engine4mapViewBinding binding_values4View = Engine4mapViewBinding.bind(values4View);

      // Reached only when all eleven lookups returned non-null. The root cast happens last, so a
      // missing child is reported before a wrong root type.
      return new EngineMapValuesFragmentBinding((ConstraintLayout) rootView, binding_appToolbar,
          buttonSave, configureManually, loadingBars, binding_modesLayout, premiumPackContainer,
          progressSaving, selectMode, title, binding_values3View, binding_values4View);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message. This
    // line is reached only by breaking out of the block, because the success path returns inside
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
