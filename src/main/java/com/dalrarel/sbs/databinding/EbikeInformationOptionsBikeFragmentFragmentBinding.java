/*
 * Wraps the views of one inflated layout so callers reach the toolbar binding, bike image, scroll
 * view, info container, premium pack container and title through typed final fields instead of
 * repeated lookups. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up each required child in a fixed order and either builds the object or throws, naming the
 * first child it could not find. The constructor is private and called only from bind, so every
 * field of a returned instance is non-null and points into the tree returned by getRoot.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.databinding.AppToolbarLayoutBinding;
import com.dalrarel.sbs.R;

public final class EbikeInformationOptionsBikeFragmentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppToolbarLayoutBinding appToolbar;

  @NonNull
  public final ImageView bikeImageView;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final LinearLayout infoView;

  @NonNull
  public final FragmentContainerView premiumPackContainer;

  @NonNull
  public final TextView title;

  private EbikeInformationOptionsBikeFragmentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarLayoutBinding appToolbar, @NonNull ImageView bikeImageView,
      @NonNull ScrollView contentScrollView, @NonNull LinearLayout infoView,
      @NonNull FragmentContainerView premiumPackContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.bikeImageView = bikeImageView;
    this.contentScrollView = contentScrollView;
    this.infoView = infoView;
    this.premiumPackContainer = premiumPackContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbikeInformationOptionsBikeFragmentFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbikeInformationOptionsBikeFragmentFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // without attaching. Attaching happens below only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ebike_information_options_bike_fragment_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbikeInformationOptionsBikeFragmentFragmentBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.appToolbar;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

      id = R.id.bikeImageView;
      ImageView bikeImageView = ViewBindings.findChildViewById(rootView, id);
      if (bikeImageView == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.infoView;
      LinearLayout infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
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

      // Reached only after all six lookups return non-null. The order of the arguments must match
      // the constructor's parameters.
      return new EbikeInformationOptionsBikeFragmentFragmentBinding((ConstraintLayout) rootView,
          binding_appToolbar, bikeImageView, contentScrollView, infoView, premiumPackContainer,
          title);
    }
    // id still holds the ID of the failed lookup. getResourceName turns it into the full
    // package:type/entry name, so a missing title is reported by its id/title name and not by a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
