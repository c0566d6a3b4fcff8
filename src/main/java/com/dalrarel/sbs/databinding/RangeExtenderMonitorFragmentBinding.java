/*
 * Holds typed references to the views of the range_extender_monitor_fragment layout: a scrolling
 * root, two card views, two guidelines and three fragment containers. Callers either inflate the
 * layout through one of the two inflate overloads or pass an existing view tree to bind. Both
 * routes end in bind, which looks up every view before calling the private constructor, so an
 * instance never exists with a missing reference. After that, the object only hands out its fields
 * and the root.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class RangeExtenderMonitorFragmentBinding implements ViewBinding {
  /**
   * The top of the tree. It is kept private and returned by getRoot with its concrete
   * NestedScrollView type; bind casts the view it receives to this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView REMonitorCardView;

  @NonNull
  public final CardView batteryCardView;

  @NonNull
  public final Guideline guidelineEndLines;

  @NonNull
  public final Guideline guidelineStartLines;

  /**
   * These containers host fragments inside the layout; this class holds only the container views,
   * not the fragments placed in them.
   */
  @NonNull
  public final FragmentContainerView infoEbikeMonitorFragment;

  @NonNull
  public final FragmentContainerView reButtonsFragment;

  @NonNull
  public final FragmentContainerView reCommonMetricsMonitorFragment;

  private RangeExtenderMonitorFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView REMonitorCardView, @NonNull CardView batteryCardView,
      @NonNull Guideline guidelineEndLines, @NonNull Guideline guidelineStartLines,
      @NonNull FragmentContainerView infoEbikeMonitorFragment,
      @NonNull FragmentContainerView reButtonsFragment,
      @NonNull FragmentContainerView reCommonMetricsMonitorFragment) {
    this.rootView = rootView;
    this.REMonitorCardView = REMonitorCardView;
    this.batteryCardView = batteryCardView;
    this.guidelineEndLines = guidelineEndLines;
    this.guidelineStartLines = guidelineStartLines;
    this.infoEbikeMonitorFragment = infoEbikeMonitorFragment;
    this.reButtonsFragment = reButtonsFragment;
    this.reCommonMetricsMonitorFragment = reCommonMetricsMonitorFragment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeExtenderMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a parent and stays
    // detached; the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeExtenderMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false, so parent only supplies layout parameters. Attaching is
    // done by hand below so that bind receives the layout's own root rather than the parent, which
    // the inflater would return on attach.
    View root = inflater.inflate(R.layout.range_extender_monitor_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null despite the annotation, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeExtenderMonitorFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so on a break id names the view that
    // failed. The checks run in a fixed order, so when several views are missing only the first is
    // reported: for example, REMonitorCardView is reported before batteryCardView.
    missingId: {
      id = R.id.REMonitorCardView;
      CardView REMonitorCardView = ViewBindings.findChildViewById(rootView, id);
      if (REMonitorCardView == null) {
        break missingId;
      }

      id = R.id.batteryCardView;
      CardView batteryCardView = ViewBindings.findChildViewById(rootView, id);
      if (batteryCardView == null) {
        break missingId;
      }

      id = R.id.guidelineEndLines;
      Guideline guidelineEndLines = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEndLines == null) {
        break missingId;
      }

      id = R.id.guidelineStartLines;
      Guideline guidelineStartLines = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStartLines == null) {
        break missingId;
      }

      id = R.id.infoEbikeMonitorFragment;
      FragmentContainerView infoEbikeMonitorFragment = ViewBindings.findChildViewById(rootView, id);
      if (infoEbikeMonitorFragment == null) {
        break missingId;
      }

      id = R.id.reButtonsFragment;
      FragmentContainerView reButtonsFragment = ViewBindings.findChildViewById(rootView, id);
      if (reButtonsFragment == null) {
        break missingId;
      }

      id = R.id.reCommonMetricsMonitorFragment;
      FragmentContainerView reCommonMetricsMonitorFragment = ViewBindings.findChildViewById(rootView, id);
      if (reCommonMetricsMonitorFragment == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed. The cast throws ClassCastException if
      // rootView is not a NestedScrollView, for example when bind is given the root of some other
      // layout.
      return new RangeExtenderMonitorFragmentBinding((NestedScrollView) rootView, REMonitorCardView,
          batteryCardView, guidelineEndLines, guidelineStartLines, infoEbikeMonitorFragment,
          reButtonsFragment, reCommonMetricsMonitorFragment);
    }
    // Turns the numeric id into its full resource name, of the form package:id/name, so the
    // exception message names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
