/*
 * Holds direct references to the views of the icons_monitor_fragment layout: five
 * FragmentContainerView slots and five Guideline positions inside a ConstraintLayout root. Both
 * inflate overloads end in bind, which looks up every view by id once so callers read fields
 * instead of calling findViewById again. All lookups must succeed before the private constructor
 * runs, so a built binding never holds a null view, and getRoot returns the same root that bind
 * received.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.dalrarel.sbs.R;

public final class IconsMonitorFragmentBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The widget showing assistant level
   */
  @NonNull
  public final FragmentContainerView assistIndicatorFragment;

  /**
   * The widget showing Error Status
   */
  @NonNull
  public final FragmentContainerView errorIndicatorFragment;

  /**
   * The widget showing GPS accuracy status
   */
  @NonNull
  public final FragmentContainerView gpsIndicatorFragment;

  /**
   * The widget showing HR zones
   */
  @NonNull
  public final FragmentContainerView hrZoneIndicatorFragment;

  /**
   * The widget showing Lights mode status
   */
  @NonNull
  public final FragmentContainerView lightsIndicatorFragment;

  /**
   * The indicator start line for different elements
   */
  @NonNull
  public final Guideline startAssistLevelIndicatorGuideline;

  /**
   * The indicator start line for different elements
   */
  @NonNull
  public final Guideline startErrorBikeIndicatorGuideline;

  /**
   * The indicator start line for different elements
   */
  @NonNull
  public final Guideline startGpsAccuracyIndicatorGuideline;

  /**
   * The indicator start line for different elements
   */
  @NonNull
  public final Guideline startHrZoneIndicatorGuideline;

  /**
   * The indicator start line for different elements
   */
  @NonNull
  public final Guideline startLightsIndicatorGuideline;

  /**
   * Private, so bind is the only way in, and bind calls it only after every lookup returned
   * non-null; it stores the references without checking them again.
   */
  private IconsMonitorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView assistIndicatorFragment,
      @NonNull FragmentContainerView errorIndicatorFragment,
      @NonNull FragmentContainerView gpsIndicatorFragment,
      @NonNull FragmentContainerView hrZoneIndicatorFragment,
      @NonNull FragmentContainerView lightsIndicatorFragment,
      @NonNull Guideline startAssistLevelIndicatorGuideline,
      @NonNull Guideline startErrorBikeIndicatorGuideline,
      @NonNull Guideline startGpsAccuracyIndicatorGuideline,
      @NonNull Guideline startHrZoneIndicatorGuideline,
      @NonNull Guideline startLightsIndicatorGuideline) {
    this.rootView = rootView;
    this.assistIndicatorFragment = assistIndicatorFragment;
    this.errorIndicatorFragment = errorIndicatorFragment;
    this.gpsIndicatorFragment = gpsIndicatorFragment;
    this.hrZoneIndicatorFragment = hrZoneIndicatorFragment;
    this.lightsIndicatorFragment = lightsIndicatorFragment;
    this.startAssistLevelIndicatorGuideline = startAssistLevelIndicatorGuideline;
    this.startErrorBikeIndicatorGuideline = startErrorBikeIndicatorGuideline;
    this.startGpsAccuracyIndicatorGuideline = startGpsAccuracyIndicatorGuideline;
    this.startHrZoneIndicatorGuideline = startHrZoneIndicatorGuideline;
    this.startLightsIndicatorGuideline = startLightsIndicatorGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout_ attributes from the XML are
   * not turned into layout params.
   */
  @NonNull
  public static IconsMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconsMonitorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attachToParent is true: the parent only supplies the root's layout
    // params, and attaching is done by hand in the next step.
    View root = inflater.inflate(R.layout.icons_monitor_fragment, parent, false);
    // A true flag needs a non-null parent, because parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a view is missing the exception is thrown with the root
    // already added to the parent.
    return bind(root);
  }

  /**
   * Checks the views in field order and stops at the first missing one; on success the root is
   * cast to ConstraintLayout, so a root of another type fails with ClassCastException instead.
   */
  @NonNull
  public static IconsMonitorFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.assistIndicatorFragment;
      // findViewById searches the root and all its descendants, so these views may sit at any
      // depth under the root.
      FragmentContainerView assistIndicatorFragment = rootView.findViewById(id);
      if (assistIndicatorFragment == null) {
        break missingId;
      }

      id = R.id.errorIndicatorFragment;
      FragmentContainerView errorIndicatorFragment = rootView.findViewById(id);
      if (errorIndicatorFragment == null) {
        break missingId;
      }

      id = R.id.gpsIndicatorFragment;
      FragmentContainerView gpsIndicatorFragment = rootView.findViewById(id);
      if (gpsIndicatorFragment == null) {
        break missingId;
      }

      id = R.id.hrZoneIndicatorFragment;
      FragmentContainerView hrZoneIndicatorFragment = rootView.findViewById(id);
      if (hrZoneIndicatorFragment == null) {
        break missingId;
      }

      id = R.id.lightsIndicatorFragment;
      FragmentContainerView lightsIndicatorFragment = rootView.findViewById(id);
      if (lightsIndicatorFragment == null) {
        break missingId;
      }

      id = R.id.startAssistLevelIndicatorGuideline;
      Guideline startAssistLevelIndicatorGuideline = rootView.findViewById(id);
      if (startAssistLevelIndicatorGuideline == null) {
        break missingId;
      }

      id = R.id.startErrorBikeIndicatorGuideline;
      Guideline startErrorBikeIndicatorGuideline = rootView.findViewById(id);
      if (startErrorBikeIndicatorGuideline == null) {
        break missingId;
      }

      id = R.id.startGpsAccuracyIndicatorGuideline;
      Guideline startGpsAccuracyIndicatorGuideline = rootView.findViewById(id);
      if (startGpsAccuracyIndicatorGuideline == null) {
        break missingId;
      }

      id = R.id.startHrZoneIndicatorGuideline;
      Guideline startHrZoneIndicatorGuideline = rootView.findViewById(id);
      if (startHrZoneIndicatorGuideline == null) {
        break missingId;
      }

      id = R.id.startLightsIndicatorGuideline;
      Guideline startLightsIndicatorGuideline = rootView.findViewById(id);
      if (startLightsIndicatorGuideline == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; the labeled block is left early only
      // through a break, which means a lookup failed.
      return new IconsMonitorFragmentBinding((ConstraintLayout) rootView, assistIndicatorFragment,
          errorIndicatorFragment, gpsIndicatorFragment, hrZoneIndicatorFragment,
          lightsIndicatorFragment, startAssistLevelIndicatorGuideline,
          startErrorBikeIndicatorGuideline, startGpsAccuracyIndicatorGuideline,
          startHrZoneIndicatorGuideline, startLightsIndicatorGuideline);
    }
    // id still holds the last id tried, which is the failing one; for example, if only
    // gpsIndicatorFragment is absent, the assist and error lookups pass, id becomes
    // R.id.gpsIndicatorFragment, and getResourceName returns a package:type/entry name ending in
    // id/gpsIndicatorFragment.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named; views after it are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
