/*
 * Binds the home_add_bike_fragment layout, a ConstraintLayout containing three includes and one
 * FragmentContainerView. Each include is found by id and wrapped in its own nested binding class:
 * link, no-results and results. bind resolves the four children in order and throws on the first
 * missing one. The root is stored twice, once privately for getRoot and once in the public
 * rootView field, and both refer to the same object.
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

public final class HomeAddBikeFragmentBinding implements ViewBinding {
  /**
   * Backs getRoot. It is named root because the public rootView field below is taken.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final HomeBikeLinkFragment2Binding layoutLink;

  @NonNull
  public final HomeBikeNoResultsFragmentBinding layoutNoResults;

  @NonNull
  public final HomeBikeResultsFragmentBinding layoutResults;

  @NonNull
  public final FragmentContainerView premiumPackContainer;

  /**
   * The same ConstraintLayout instance as the private root, exposed publicly. It is not a separate
   * child view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private HomeAddBikeFragmentBinding(@NonNull ConstraintLayout root,
      @NonNull HomeBikeLinkFragment2Binding layoutLink,
      @NonNull HomeBikeNoResultsFragmentBinding layoutNoResults,
      @NonNull HomeBikeResultsFragmentBinding layoutResults,
      @NonNull FragmentContainerView premiumPackContainer, @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.layoutLink = layoutLink;
    this.layoutNoResults = layoutNoResults;
    this.layoutResults = layoutResults;
    this.premiumPackContainer = premiumPackContainer;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static HomeAddBikeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeAddBikeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as this layout's root, so bind and both root fields get the
    // right object.
    View root = inflater.inflate(R.layout.home_add_bike_fragment, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeAddBikeFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    missingId: {
      id = R.id.layoutLink;
      View layoutLink = ViewBindings.findChildViewById(rootView, id);
      if (layoutLink == null) {
        break missingId;
      }
      // Each include is wrapped in its own binding class before the next lookup. A failure further
      // on discards the nested bindings already built.
      HomeBikeLinkFragment2Binding binding_layoutLink = HomeBikeLinkFragment2Binding.bind(layoutLink);

      id = R.id.layoutNoResults;
      View layoutNoResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoResults == null) {
        break missingId;
      }
      HomeBikeNoResultsFragmentBinding binding_layoutNoResults = HomeBikeNoResultsFragmentBinding.bind(layoutNoResults);

      id = R.id.layoutResults;
      View layoutResults = ViewBindings.findChildViewById(rootView, id);
      if (layoutResults == null) {
        break missingId;
      }
      HomeBikeResultsFragmentBinding binding_layoutResults = HomeBikeResultsFragmentBinding.bind(layoutResults);

      // The checks run link, noResults, results, then this container. If layoutResults and
      // premiumPackContainer are both absent, the message names layoutResults.
      id = R.id.premiumPackContainer;
      FragmentContainerView premiumPackContainer = ViewBindings.findChildViewById(rootView, id);
      if (premiumPackContainer == null) {
        break missingId;
      }

      // rootView0 is the same root, cast again. The constructor therefore receives one object for
      // both the root and rootView parameters.
      ConstraintLayout rootView0 = (ConstraintLayout) rootView;

      return new HomeAddBikeFragmentBinding((ConstraintLayout) rootView, binding_layoutLink,
          binding_layoutNoResults, binding_layoutResults, premiumPackContainer, rootView0);
    }
    // The id of the failed lookup becomes its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
