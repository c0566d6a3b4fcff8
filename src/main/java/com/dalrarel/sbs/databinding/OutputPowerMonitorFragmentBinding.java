/*
 * Gives typed access to output_power_monitor_fragment, whose root is a NestedScrollView rather
 * than a ConstraintLayout. Inside it the layout holds two CardViews, two Guidelines and three
 * FragmentContainerViews. inflate builds the tree and passes the scroll view to bind, which
 * resolves all seven children in a fixed order and throws naming the first id not found.
 * findChildViewById runs findViewById on each child of the root, so views nested deep inside the
 * scroll view's content are still found.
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

public final class OutputPowerMonitorFragmentBinding implements ViewBinding {
  /**
   * Typed NestedScrollView, so getRoot returns the scroll container directly.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The field name differs from its resource id, which bind looks up as card_view.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guidelineEndLines;

  @NonNull
  public final Guideline guidelineStartLines;

  @NonNull
  public final FragmentContainerView outputPowerButtonsFragment;

  @NonNull
  public final CardView outputPowerCardView;

  @NonNull
  public final FragmentContainerView outputPowerCommonMetricsMonitorFragment;

  @NonNull
  public final FragmentContainerView outputPowerMonitorStateFragment;

  private OutputPowerMonitorFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardView, @NonNull Guideline guidelineEndLines,
      @NonNull Guideline guidelineStartLines,
      @NonNull FragmentContainerView outputPowerButtonsFragment,
      @NonNull CardView outputPowerCardView,
      @NonNull FragmentContainerView outputPowerCommonMetricsMonitorFragment,
      @NonNull FragmentContainerView outputPowerMonitorStateFragment) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guidelineEndLines = guidelineEndLines;
    this.guidelineStartLines = guidelineStartLines;
    this.outputPowerButtonsFragment = outputPowerButtonsFragment;
    this.outputPowerCardView = outputPowerCardView;
    this.outputPowerCommonMetricsMonitorFragment = outputPowerCommonMetricsMonitorFragment;
    this.outputPowerMonitorStateFragment = outputPowerMonitorStateFragment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static OutputPowerMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent; the scroll view then carries no layout params until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutputPowerMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false, and attaching by hand afterwards keeps the scroll view, not the parent,
    // as the view handed to bind.
    View root = inflater.inflate(R.layout.output_power_monitor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutputPowerMonitorFragmentBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Uses the layout's id card_view and maps it to the field cardView, unlike the other ids
      // here, which match their field names.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The start and end guidelines have separate ids. Swapping these two assignments would swap
      // which Guideline each field holds and which name an error reports.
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

      // The three fragment containers are only found here, not filled; placing fragments in them
      // is left to the code that uses this holder.
      id = R.id.outputPowerButtonsFragment;
      FragmentContainerView outputPowerButtonsFragment = ViewBindings.findChildViewById(rootView, id);
      if (outputPowerButtonsFragment == null) {
        break missingId;
      }

      id = R.id.outputPowerCardView;
      CardView outputPowerCardView = ViewBindings.findChildViewById(rootView, id);
      if (outputPowerCardView == null) {
        break missingId;
      }

      id = R.id.outputPowerCommonMetricsMonitorFragment;
      FragmentContainerView outputPowerCommonMetricsMonitorFragment = ViewBindings.findChildViewById(rootView, id);
      if (outputPowerCommonMetricsMonitorFragment == null) {
        break missingId;
      }

      id = R.id.outputPowerMonitorStateFragment;
      FragmentContainerView outputPowerMonitorStateFragment = ViewBindings.findChildViewById(rootView, id);
      if (outputPowerMonitorStateFragment == null) {
        break missingId;
      }

      // All seven checks have passed, so the cast to NestedScrollView is the final requirement on
      // the root.
      return new OutputPowerMonitorFragmentBinding((NestedScrollView) rootView, cardView,
          guidelineEndLines, guidelineStartLines, outputPowerButtonsFragment, outputPowerCardView,
          outputPowerCommonMetricsMonitorFragment, outputPowerMonitorStateFragment);
    }
    // Example: if only outputPowerMonitorStateFragment is missing, six lookups succeed and id
    // holds its id, so the message ends in id/outputPowerMonitorStateFragment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
