/*
 * Binds the activities filters panel layout, a ConstraintLayout with a close button, a title and
 * three MaterialChipGroupItem views: difficultFilterView, ownerFilterView and terrainFilterView.
 * bind resolves the five children by id in a fixed order and constructs the binding only if all of
 * them are found. Otherwise it throws a NullPointerException naming the first missing id. This
 * binding only references the chip group views and does not set up any chips.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.core.platform.component.material.MaterialChipGroupItem;
import com.dalrarel.sbs.R;

public final class ActivitiesFiltersFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeFilters;

  @NonNull
  public final MaterialChipGroupItem difficultFilterView;

  @NonNull
  public final MaterialChipGroupItem ownerFilterView;

  @NonNull
  public final MaterialChipGroupItem terrainFilterView;

  @NonNull
  public final TextView titleFilters;

  /**
   * All six references are final and assigned once, tying the binding to the one inflated view
   * tree.
   */
  private ActivitiesFiltersFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeFilters, @NonNull MaterialChipGroupItem difficultFilterView,
      @NonNull MaterialChipGroupItem ownerFilterView,
      @NonNull MaterialChipGroupItem terrainFilterView, @NonNull TextView titleFilters) {
    this.rootView = rootView;
    this.closeFilters = closeFilters;
    this.difficultFilterView = difficultFilterView;
    this.ownerFilterView = ownerFilterView;
    this.terrainFilterView = terrainFilterView;
    this.titleFilters = titleFilters;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesFiltersFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesFiltersFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned root can be bound; when attachToParent is true,
    // it is added to parent afterwards, before bind.
    View root = inflater.inflate(R.layout.activities_filters_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesFiltersFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The order is closeFilters, difficultFilterView, ownerFilterView, terrainFilterView,
    // titleFilters. For example, a layout lacking only titleFilters passes four lookups and then
    // reports R.id.titleFilters.
    missingId: {
      id = R.id.closeFilters;
      ImageButton closeFilters = ViewBindings.findChildViewById(rootView, id);
      if (closeFilters == null) {
        break missingId;
      }

      id = R.id.difficultFilterView;
      MaterialChipGroupItem difficultFilterView = ViewBindings.findChildViewById(rootView, id);
      if (difficultFilterView == null) {
        break missingId;
      }

      id = R.id.ownerFilterView;
      MaterialChipGroupItem ownerFilterView = ViewBindings.findChildViewById(rootView, id);
      if (ownerFilterView == null) {
        break missingId;
      }

      id = R.id.terrainFilterView;
      MaterialChipGroupItem terrainFilterView = ViewBindings.findChildViewById(rootView, id);
      if (terrainFilterView == null) {
        break missingId;
      }

      id = R.id.titleFilters;
      TextView titleFilters = ViewBindings.findChildViewById(rootView, id);
      if (titleFilters == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another type throws a ClassCastException at this
      // cast.
      return new ActivitiesFiltersFragmentBinding((ConstraintLayout) rootView, closeFilters,
          difficultFilterView, ownerFilterView, terrainFilterView, titleFilters);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
