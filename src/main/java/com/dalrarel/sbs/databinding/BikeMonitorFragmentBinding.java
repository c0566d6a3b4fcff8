/*
 * Binds the bike_monitor_fragment layout: a LinearLayout root with a FragmentContainerView, a
 * CardView and two Guidelines. inflate builds the tree and passes it to bind. bind resolves the
 * four children in a fixed order and throws naming the first one it cannot find.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class BikeMonitorFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView bikeCommonMetricsMonitorFragment;

  /**
   * Bound from the view whose id is card_view, so the field name differs from the id it is looked
   * up by.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final Guideline guidelineEndLines;

  @NonNull
  public final Guideline guidelineStartLines;

  private BikeMonitorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView bikeCommonMetricsMonitorFragment,
      @NonNull CardView cardView, @NonNull Guideline guidelineEndLines,
      @NonNull Guideline guidelineStartLines) {
    this.rootView = rootView;
    this.bikeCommonMetricsMonitorFragment = bikeCommonMetricsMonitorFragment;
    this.cardView = cardView;
    this.guidelineEndLines = guidelineEndLines;
    this.guidelineStartLines = guidelineStartLines;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BikeMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated unattached and added to parent only when attachToParent is true, which
   * then needs a non-null parent.
   */
  @NonNull
  public static BikeMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bike_monitor_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BikeMonitorFragmentBinding bind(@NonNull View rootView) {
    // id is reset before each search so that the code after the labelled block knows which lookup
    // broke out.
    int id;
    missingId: {
      id = R.id.bikeCommonMetricsMonitorFragment;
      FragmentContainerView bikeCommonMetricsMonitorFragment = ViewBindings.findChildViewById(rootView, id);
      if (bikeCommonMetricsMonitorFragment == null) {
        break missingId;
      }

      // An error for this view names the resource card_view, not cardView, since the message comes
      // from the id's resource name.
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

      // A root other than a LinearLayout throws ClassCastException at this cast, after the four
      // searches.
      return new BikeMonitorFragmentBinding((LinearLayout) rootView,
          bikeCommonMetricsMonitorFragment, cardView, guidelineEndLines, guidelineStartLines);
    }
    // Example: when both guidelines are missing, the search stops at guidelineEndLines and only
    // that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
