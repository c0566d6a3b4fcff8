/*
 * Binds the heart_rate_monitor_fragment layout, whose root is a NestedScrollView rather than a
 * ConstraintLayout, so getRoot returns that scroll view. The layout must hold two CardViews, two
 * Guidelines and three FragmentContainerViews, and bind checks each id in turn before building the
 * binding. The binding only hands out the container views. Which fragments sit in the three
 * FragmentContainerViews is not decided here. Inflating and binding follow the same path as the
 * other bindings: inflate detached, optionally add to the parent, then bind, which throws on the
 * first missing id.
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

public final class HeartRateMonitorFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Found under the id card_view, not cardView, so renaming the field does not change the lookup.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Guidelines are looked up like any other child. Removing one from the layout makes bind throw,
   * even though it only positions other views.
   */
  @NonNull
  public final Guideline guidelineEndLines;

  @NonNull
  public final Guideline guidelineStartLines;

  /**
   * Holds only the container view. Whatever fragment it hosts is not reachable through this
   * binding.
   */
  @NonNull
  public final FragmentContainerView hrButtonsFragment;

  @NonNull
  public final CardView hrCardView;

  @NonNull
  public final FragmentContainerView hrCommonMetricsMonitorFragment;

  @NonNull
  public final FragmentContainerView hrMonitorStateFragment;

  private HeartRateMonitorFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cardView, @NonNull Guideline guidelineEndLines,
      @NonNull Guideline guidelineStartLines, @NonNull FragmentContainerView hrButtonsFragment,
      @NonNull CardView hrCardView, @NonNull FragmentContainerView hrCommonMetricsMonitorFragment,
      @NonNull FragmentContainerView hrMonitorStateFragment) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.guidelineEndLines = guidelineEndLines;
    this.guidelineStartLines = guidelineStartLines;
    this.hrButtonsFragment = hrButtonsFragment;
    this.hrCardView = hrCardView;
    this.hrCommonMetricsMonitorFragment = hrCommonMetricsMonitorFragment;
    this.hrMonitorStateFragment = hrMonitorStateFragment;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // The return type is narrowed to NestedScrollView, so callers can use scroll methods without
    // casting.
    return rootView;
  }

  @NonNull
  public static HeartRateMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeartRateMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the NestedScrollView root. The parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.heart_rate_monitor_fragment, parent, false);
    // With attachToParent true, the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeartRateMonitorFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view still in "id".
    int id;
    missingId: {
      // The seven lookups run in alphabetical order of id. For example, if hrCardView and
      // hrMonitorStateFragment are both missing, the exception names hrCardView.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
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

      id = R.id.hrButtonsFragment;
      FragmentContainerView hrButtonsFragment = ViewBindings.findChildViewById(rootView, id);
      if (hrButtonsFragment == null) {
        break missingId;
      }

      id = R.id.hrCardView;
      CardView hrCardView = ViewBindings.findChildViewById(rootView, id);
      if (hrCardView == null) {
        break missingId;
      }

      id = R.id.hrCommonMetricsMonitorFragment;
      FragmentContainerView hrCommonMetricsMonitorFragment = ViewBindings.findChildViewById(rootView, id);
      if (hrCommonMetricsMonitorFragment == null) {
        break missingId;
      }

      id = R.id.hrMonitorStateFragment;
      FragmentContainerView hrMonitorStateFragment = ViewBindings.findChildViewById(rootView, id);
      if (hrMonitorStateFragment == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView. A ConstraintLayout root would fail
      // here with ClassCastException after every child was found.
      return new HeartRateMonitorFragmentBinding((NestedScrollView) rootView, cardView,
          guidelineEndLines, guidelineStartLines, hrButtonsFragment, hrCardView,
          hrCommonMetricsMonitorFragment, hrMonitorStateFragment);
    }
    // Converts the failed int id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
