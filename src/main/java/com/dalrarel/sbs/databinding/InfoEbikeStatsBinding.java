/*
 * Gives typed access to the views of the info_ebike_stats layout: six ActivityMileageBarView bars,
 * three text labels and the root container. inflate builds the view tree from the layout resource
 * and hands it to bind. bind finds each required child by id in a fixed order and calls the
 * private constructor only after all of them are found, so an instance is never built with a
 * missing view. The first absent child ends binding with a NullPointerException that carries its
 * resource name, and later children are not searched.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;
import com.dalrarel.sbs.ui.features.main.home.indicators.activity_mileage.ActivityMileageBarView;

public final class InfoEbikeStatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The six bars, L0 through L5, are separate fields, each bound by its own id. No array or list
   * holds them, so code that walks them as a series has to name each one.
   */
  @NonNull
  public final ActivityMileageBarView barViewL0;

  @NonNull
  public final ActivityMileageBarView barViewL1;

  @NonNull
  public final ActivityMileageBarView barViewL2;

  @NonNull
  public final ActivityMileageBarView barViewL3;

  @NonNull
  public final ActivityMileageBarView barViewL4;

  @NonNull
  public final ActivityMileageBarView barViewL5;

  /**
   * Refers to the same view as rootView; both come from the root passed to bind.
   */
  @NonNull
  public final ConstraintLayout infoEbikeStatsContent;

  @NonNull
  public final TextView tvActivitiesMillageLabel;

  @NonNull
  public final TextView tvActivitiesMillageTotalLabel;

  @NonNull
  public final TextView tvActivitiesMillageValueLabel;

  private InfoEbikeStatsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ActivityMileageBarView barViewL0, @NonNull ActivityMileageBarView barViewL1,
      @NonNull ActivityMileageBarView barViewL2, @NonNull ActivityMileageBarView barViewL3,
      @NonNull ActivityMileageBarView barViewL4, @NonNull ActivityMileageBarView barViewL5,
      @NonNull ConstraintLayout infoEbikeStatsContent, @NonNull TextView tvActivitiesMillageLabel,
      @NonNull TextView tvActivitiesMillageTotalLabel,
      @NonNull TextView tvActivitiesMillageValueLabel) {
    this.rootView = rootView;
    this.barViewL0 = barViewL0;
    this.barViewL1 = barViewL1;
    this.barViewL2 = barViewL2;
    this.barViewL3 = barViewL3;
    this.barViewL4 = barViewL4;
    this.barViewL5 = barViewL5;
    this.infoEbikeStatsContent = infoEbikeStatsContent;
    this.tvActivitiesMillageLabel = tvActivitiesMillageLabel;
    this.tvActivitiesMillageTotalLabel = tvActivitiesMillageTotalLabel;
    this.tvActivitiesMillageValueLabel = tvActivitiesMillageValueLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoEbikeStatsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for detached inflation: parent is null and attachToParent is false, so the root
    // comes back without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoEbikeStatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching is left to the addView below, so the
    // inflated root itself reaches bind, whichever way attachToParent is set.
    View root = inflater.inflate(R.layout.info_ebike_stats, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent then fails with
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoEbikeStatsBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its id.
    int id;
    missingId: {
      // The lookup order decides which id is reported. If barViewL2 and tvActivitiesMillageLabel
      // are both absent, only barViewL2 is named, because the block is left at its check.
      id = R.id.barViewL0;
      ActivityMileageBarView barViewL0 = ViewBindings.findChildViewById(rootView, id);
      if (barViewL0 == null) {
        break missingId;
      }

      id = R.id.barViewL1;
      ActivityMileageBarView barViewL1 = ViewBindings.findChildViewById(rootView, id);
      if (barViewL1 == null) {
        break missingId;
      }

      id = R.id.barViewL2;
      ActivityMileageBarView barViewL2 = ViewBindings.findChildViewById(rootView, id);
      if (barViewL2 == null) {
        break missingId;
      }

      id = R.id.barViewL3;
      ActivityMileageBarView barViewL3 = ViewBindings.findChildViewById(rootView, id);
      if (barViewL3 == null) {
        break missingId;
      }

      id = R.id.barViewL4;
      ActivityMileageBarView barViewL4 = ViewBindings.findChildViewById(rootView, id);
      if (barViewL4 == null) {
        break missingId;
      }

      id = R.id.barViewL5;
      ActivityMileageBarView barViewL5 = ViewBindings.findChildViewById(rootView, id);
      if (barViewL5 == null) {
        break missingId;
      }

      // Cast instead of looked up, because the container is the root and the child search never
      // matches the root. A root of another type throws ClassCastException here, before the three
      // labels are checked.
      ConstraintLayout infoEbikeStatsContent = (ConstraintLayout) rootView;

      id = R.id.tvActivitiesMillageLabel;
      TextView tvActivitiesMillageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitiesMillageLabel == null) {
        break missingId;
      }

      id = R.id.tvActivitiesMillageTotalLabel;
      TextView tvActivitiesMillageTotalLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitiesMillageTotalLabel == null) {
        break missingId;
      }

      id = R.id.tvActivitiesMillageValueLabel;
      TextView tvActivitiesMillageValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvActivitiesMillageValueLabel == null) {
        break missingId;
      }

      return new InfoEbikeStatsBinding((ConstraintLayout) rootView, barViewL0, barViewL1, barViewL2,
          barViewL3, barViewL4, barViewL5, infoEbikeStatsContent, tvActivitiesMillageLabel,
          tvActivitiesMillageTotalLabel, tvActivitiesMillageValueLabel);
    }
    // getResourceName turns the int id left from the failed step back into a package:type/entry
    // name, so the message names the view and not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
