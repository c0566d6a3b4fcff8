/*
 * Locates the toolbar, four fragment containers and the title in one inflated layout and keeps
 * them in final fields so the owning screen can fill them. The inflate overloads produce the view
 * tree and defer to bind. bind resolves each child by ID in field order and stops at the first one
 * that is absent, throwing with that ID's resource name. Because only bind calls the private
 * constructor, an instance exists only when all six children were found.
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

import com.dalrarel.common.ui.databinding.AppToolbarLayoutBinding;
import com.dalrarel.sbs.R;

public final class EbikeLastLocationFragmentLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed ConstraintLayout because bind casts the root it receives to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the included toolbar layout through its own binding, so the toolbar's children are
   * reached through this field's fields.
   */
  @NonNull
  public final AppToolbarLayoutBinding appToolbar;

  /**
   * First of four FragmentContainerView slots. This binding only locates the containers and places
   * nothing in them.
   */
  @NonNull
  public final FragmentContainerView ebikeInfoContainer;

  @NonNull
  public final FragmentContainerView infoEbikeErrorIndicatorContainer;

  @NonNull
  public final FragmentContainerView mapContainer;

  @NonNull
  public final FragmentContainerView premiumPackContainer;

  @NonNull
  public final TextView title;

  private EbikeLastLocationFragmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarLayoutBinding appToolbar,
      @NonNull FragmentContainerView ebikeInfoContainer,
      @NonNull FragmentContainerView infoEbikeErrorIndicatorContainer,
      @NonNull FragmentContainerView mapContainer,
      @NonNull FragmentContainerView premiumPackContainer, @NonNull TextView title) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.ebikeInfoContainer = ebikeInfoContainer;
    this.infoEbikeErrorIndicatorContainer = infoEbikeErrorIndicatorContainer;
    this.mapContainer = mapContainer;
    this.premiumPackContainer = premiumPackContainer;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbikeLastLocationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the caller gets a detached root and must add
    // it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbikeLastLocationFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent but not attached by the inflater. It is attached
    // manually below when requested, which requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.ebike_last_location_fragment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbikeLastLocationFragmentLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its ID for the error below.
    int id;
    missingId: {
      id = R.id.appToolbar;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built before the later lookups run. If a later child is missing,
      // this object is simply dropped when the exception is thrown.
      AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

      id = R.id.ebikeInfoContainer;
      FragmentContainerView ebikeInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (ebikeInfoContainer == null) {
        break missingId;
      }

      id = R.id.infoEbikeErrorIndicatorContainer;
      FragmentContainerView infoEbikeErrorIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoEbikeErrorIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.mapContainer;
      FragmentContainerView mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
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

      // Only reached with every local non-null. Four arguments share the FragmentContainerView
      // type, so reordering them would still compile but would put the containers in the wrong
      // fields.
      return new EbikeLastLocationFragmentLayoutBinding((ConstraintLayout) rootView, binding_appToolbar,
          ebikeInfoContainer, infoEbikeErrorIndicatorContainer, mapContainer, premiumPackContainer,
          title);
    }
    // Only the first missing child is reported. For example, if ebikeInfoContainer and
    // mapContainer are both absent, the check on ebikeInfoContainer breaks out first, so the
    // message names only that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
