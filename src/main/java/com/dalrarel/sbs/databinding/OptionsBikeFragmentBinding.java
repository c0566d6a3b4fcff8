/*
 * Holds the views of options_bike_fragment: a ConstraintLayout root with a shared toolbar include,
 * an ImageView and two FragmentContainerViews. inflate produces the tree. bind resolves the
 * toolbar and wraps it in the common UI module's AppToolbarLayoutBinding, then finds the image and
 * both containers in order. Any missing child aborts construction with an exception naming that
 * child's id, so a holder is only returned complete.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.databinding.AppToolbarLayoutBinding;
import com.dalrarel.sbs.R;

public final class OptionsBikeFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested holder for the included toolbar rather than a View.
   */
  @NonNull
  public final AppToolbarLayoutBinding appToolbar;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Typed as FragmentContainerView, so fragments can be hosted in it by its id.
   */
  @NonNull
  public final FragmentContainerView menuFragmentContainer;

  @NonNull
  public final FragmentContainerView premiumPackContainer;

  private OptionsBikeFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarLayoutBinding appToolbar, @NonNull ImageView iconImageView,
      @NonNull FragmentContainerView menuFragmentContainer,
      @NonNull FragmentContainerView premiumPackContainer) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.iconImageView = iconImageView;
    this.menuFragmentContainer = menuFragmentContainer;
    this.premiumPackContainer = premiumPackContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionsBikeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionsBikeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is done afterwards so bind gets the
    // fragment's own root.
    View root = inflater.inflate(R.layout.options_bike_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionsBikeFragmentBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appToolbar;
      // The include is looked up as a plain View, since its concrete type comes from the toolbar
      // layout, not this one.
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      // Wrapping runs before the remaining lookups, so it has already happened when a later child
      // turns out to be missing and the method throws.
      AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.menuFragmentContainer;
      FragmentContainerView menuFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (menuFragmentContainer == null) {
        break missingId;
      }

      id = R.id.premiumPackContainer;
      FragmentContainerView premiumPackContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumPackContainer == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root cast is the last point where
      // construction can fail.
      return new OptionsBikeFragmentBinding((ConstraintLayout) rootView, binding_appToolbar,
          iconImageView, menuFragmentContainer, premiumPackContainer);
    }
    // If premiumPackContainer alone is missing, the three earlier lookups and the toolbar wrap
    // have already run, and id is R.id.premiumPackContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
