/*
 * Wraps an inflated output power monitor state layout and exposes its thirteen child views as
 * typed fields. Callers either inflate the layout through one of the two inflate overloads or hand
 * an already inflated tree to bind, and both routes end in bind. bind looks up every view by id
 * and only then calls the private constructor. A binding therefore exists only when all required
 * views were found, and a layout missing any of them fails at bind time with a
 * NullPointerException naming the first absent id, instead of failing later at first use.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;
import com.dalrarel.sbs.ui.features.main.monitor.output_power.state.OutputAssistPercentagesView;
import com.dalrarel.sbs.ui.features.main.monitor.output_power.state.OutputPowerPercentagesView;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * which layout is behind it.
 */
public final class OutputPowerMonitorStateFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineCenterVertical;

  @NonNull
  public final Guideline guidelineHorizontalFirst;

  @NonNull
  public final View lineHorizontal;

  /**
   * Typed as the app's own view class so callers can use its methods without casting; bind throws
   * ClassCastException if the layout puts a different view type under this id.
   */
  @NonNull
  public final OutputAssistPercentagesView outputAssistZonesPercentage;

  @NonNull
  public final OutputPowerPercentagesView outputPowerWattsZonesPercentage;

  @NonNull
  public final ConstraintLayout smartAssistConstraintLayout;

  @NonNull
  public final TextView tvAssistActivePercentageLabel;

  @NonNull
  public final TextView tvAssistDescriptionLabel;

  @NonNull
  public final TextView tvAssistInactivePercentageLabel;

  @NonNull
  public final TextView tvBikeWattsLabel;

  @NonNull
  public final TextView tvBikeWattsValue;

  @NonNull
  public final TextView tvYourWattsLabel;

  @NonNull
  public final TextView tvYourWattsValue;

  /**
   * Private, so bind is the only way to build an instance, and every field has already passed its
   * null check before this runs.
   */
  private OutputPowerMonitorStateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineCenterVertical, @NonNull Guideline guidelineHorizontalFirst,
      @NonNull View lineHorizontal, @NonNull OutputAssistPercentagesView outputAssistZonesPercentage,
      @NonNull OutputPowerPercentagesView outputPowerWattsZonesPercentage,
      @NonNull ConstraintLayout smartAssistConstraintLayout,
      @NonNull TextView tvAssistActivePercentageLabel, @NonNull TextView tvAssistDescriptionLabel,
      @NonNull TextView tvAssistInactivePercentageLabel, @NonNull TextView tvBikeWattsLabel,
      @NonNull TextView tvBikeWattsValue, @NonNull TextView tvYourWattsLabel,
      @NonNull TextView tvYourWattsValue) {
    this.rootView = rootView;
    this.guidelineCenterVertical = guidelineCenterVertical;
    this.guidelineHorizontalFirst = guidelineHorizontalFirst;
    this.lineHorizontal = lineHorizontal;
    this.outputAssistZonesPercentage = outputAssistZonesPercentage;
    this.outputPowerWattsZonesPercentage = outputPowerWattsZonesPercentage;
    this.smartAssistConstraintLayout = smartAssistConstraintLayout;
    this.tvAssistActivePercentageLabel = tvAssistActivePercentageLabel;
    this.tvAssistDescriptionLabel = tvAssistDescriptionLabel;
    this.tvAssistInactivePercentageLabel = tvAssistInactivePercentageLabel;
    this.tvBikeWattsLabel = tvBikeWattsLabel;
    this.tvBikeWattsValue = tvBikeWattsValue;
    this.tvYourWattsLabel = tvYourWattsLabel;
    this.tvYourWattsValue = tvYourWattsValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutputPowerMonitorStateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout parameters from a container and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OutputPowerMonitorStateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so that the root's layout parameters are built for
    // that container; false keeps the root detached, and attaching is left to the next step.
    View root = inflater.inflate(R.layout.output_power_monitor_state_fragment, parent, false);
    // When attachToParent is true, parent must be non-null because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OutputPowerMonitorStateFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before searching, so when a check breaks out, id holds exactly the
    // view that was not found. For example, if both tvBikeWattsLabel and tvYourWattsValue were
    // absent, the break happens at tvBikeWattsLabel and only that id is reported.
    missingId: {
      id = R.id.guidelineCenterVertical;
      // findChildViewById searches the descendants of rootView, so a view with this id must sit
      // inside the layout rather than be the root itself.
      Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenterVertical == null) {
        break missingId;
      }

      id = R.id.guidelineHorizontalFirst;
      Guideline guidelineHorizontalFirst = ViewBindings.findChildViewById(rootView, id);
      if (guidelineHorizontalFirst == null) {
        break missingId;
      }

      id = R.id.lineHorizontal;
      View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (lineHorizontal == null) {
        break missingId;
      }

      id = R.id.outputAssistZonesPercentage;
      OutputAssistPercentagesView outputAssistZonesPercentage = ViewBindings.findChildViewById(rootView, id);
      if (outputAssistZonesPercentage == null) {
        break missingId;
      }

      id = R.id.outputPowerWattsZonesPercentage;
      OutputPowerPercentagesView outputPowerWattsZonesPercentage = ViewBindings.findChildViewById(rootView, id);
      if (outputPowerWattsZonesPercentage == null) {
        break missingId;
      }

      id = R.id.smartAssistConstraintLayout;
      ConstraintLayout smartAssistConstraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartAssistConstraintLayout == null) {
        break missingId;
      }

      id = R.id.tvAssistActivePercentageLabel;
      TextView tvAssistActivePercentageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistActivePercentageLabel == null) {
        break missingId;
      }

      id = R.id.tvAssistDescriptionLabel;
      TextView tvAssistDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.tvAssistInactivePercentageLabel;
      TextView tvAssistInactivePercentageLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistInactivePercentageLabel == null) {
        break missingId;
      }

      id = R.id.tvBikeWattsLabel;
      TextView tvBikeWattsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBikeWattsLabel == null) {
        break missingId;
      }

      id = R.id.tvBikeWattsValue;
      TextView tvBikeWattsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBikeWattsValue == null) {
        break missingId;
      }

      id = R.id.tvYourWattsLabel;
      TextView tvYourWattsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvYourWattsLabel == null) {
        break missingId;
      }

      id = R.id.tvYourWattsValue;
      TextView tvYourWattsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvYourWattsValue == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new OutputPowerMonitorStateFragmentBinding((ConstraintLayout) rootView,
          guidelineCenterVertical, guidelineHorizontalFirst, lineHorizontal,
          outputAssistZonesPercentage, outputPowerWattsZonesPercentage, smartAssistConstraintLayout,
          tvAssistActivePercentageLabel, tvAssistDescriptionLabel,
          tvAssistInactivePercentageLabel, tvBikeWattsLabel, tvBikeWattsValue, tvYourWattsLabel,
          tvYourWattsValue);
    }
    // Reached only through a break. The name has the package:type/entry form, for example
    // "com.dalrarel.sbs:id/tvYourWattsValue", so the message points at the layout id directly.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here turns a mismatch between layout and binding into an immediate failure at the
    // moment bind runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
