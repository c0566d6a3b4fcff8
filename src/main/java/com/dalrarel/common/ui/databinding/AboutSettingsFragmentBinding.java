/*
 * Wraps the about-settings layout so callers get typed references to its views instead of looking
 * each one up by id. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds every required child, binds the nested toolbar through AppToolbarLayoutBinding, and throws
 * a NullPointerException naming the first id it cannot find. The resulting object holds only final
 * references, keeps no other state and does not change the views.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class AboutSettingsFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout androidHelp;

  @NonNull
  public final TextView androidVersionTextView;

  /**
   * Held as a nested binding rather than a view, so the toolbar itself is reached through
   * appToolbar.getRoot().
   */
  @NonNull
  public final AppToolbarLayoutBinding appToolbar;

  @NonNull
  public final TextView appVersionTextView;

  @NonNull
  public final TextView buildNumberTextView;

  /**
   * Set to the root view itself, so container and getRoot() return the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final Guideline horizontalGuidelineLogo;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView packageNameTextView;

  private AboutSettingsFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout androidHelp, @NonNull TextView androidVersionTextView,
      @NonNull AppToolbarLayoutBinding appToolbar, @NonNull TextView appVersionTextView,
      @NonNull TextView buildNumberTextView, @NonNull ConstraintLayout container,
      @NonNull Guideline horizontalGuidelineLogo, @NonNull ImageView logo,
      @NonNull TextView packageNameTextView) {
    this.rootView = rootView;
    this.androidHelp = androidHelp;
    this.androidVersionTextView = androidVersionTextView;
    this.appToolbar = appToolbar;
    this.appVersionTextView = appVersionTextView;
    this.buildNumberTextView = buildNumberTextView;
    this.container = container;
    this.horizontalGuidelineLogo = horizontalGuidelineLogo;
    this.logo = logo;
    this.packageNameTextView = packageNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from the
    // parent without adding the view, which leaves attaching to the next step.
    View root = inflater.inflate(R.layout.about_settings_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; inflate(inflater) always passes null and false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutSettingsFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that lookup, so
    // none of the lookups after it run.
    missingId: {
      id = R.id.androidHelp;
      LinearLayout androidHelp = ViewBindings.findChildViewById(rootView, id);
      if (androidHelp == null) {
        break missingId;
      }

      id = R.id.androidVersionTextView;
      TextView androidVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (androidVersionTextView == null) {
        break missingId;
      }

      id = R.id.appToolbar;
      // Looked up as a plain View and then bound below, which casts it to MaterialToolbar and
      // throws ClassCastException if the included root has another type.
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

      id = R.id.appVersionTextView;
      TextView appVersionTextView = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTextView == null) {
        break missingId;
      }

      id = R.id.buildNumberTextView;
      TextView buildNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (buildNumberTextView == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException even when every child id is present.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.horizontalGuidelineLogo;
      Guideline horizontalGuidelineLogo = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuidelineLogo == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.packageNameTextView;
      TextView packageNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (packageNameTextView == null) {
        break missingId;
      }

      return new AboutSettingsFragmentBinding((ConstraintLayout) rootView, androidHelp,
          androidVersionTextView, binding_appToolbar, appVersionTextView, buildNumberTextView,
          container, horizontalGuidelineLogo, logo, packageNameTextView);
    }
    // For example, if only the logo is absent, id holds R.id.logo and the message ends with that
    // resource name in package:id/logo form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
