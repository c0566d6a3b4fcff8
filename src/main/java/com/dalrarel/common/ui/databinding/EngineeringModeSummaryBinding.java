/*
 * Binds the summary card of the engineering-mode screen. The root is a MaterialCardView holding
 * eleven MaterialListItem rows and one MaterialCardHeader. Callers either inflate the summary
 * layout or pass an already inflated root to bind. bind finds each of the twelve children by id in
 * declaration order and hands them to the private constructor, which only stores them. The first
 * child that cannot be found stops binding with a NullPointerException naming its resource, and
 * nothing is built in that case.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dalrarel.common.ui.R;
import com.dalrarel.common.ui.core.platform.component.material.MaterialCardHeader;
import com.dalrarel.common.ui.core.platform.component.material.MaterialListItem;

public final class EngineeringModeSummaryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the ViewBinding contract requires. bind fills it
   * with a plain cast of its argument, so the cast fails unless the inflated top element is a
   * MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialListItem eidvSummaryAccelerometerY;

  @NonNull
  public final MaterialListItem eidvSummaryAccelerometerZ;

  @NonNull
  public final MaterialListItem eidvSummaryAssistance;

  @NonNull
  public final MaterialListItem eidvSummaryLightsState;

  @NonNull
  public final MaterialListItem eidvSummaryOdometryCurrent;

  @NonNull
  public final MaterialListItem eidvSummaryOdometryTrip;

  @NonNull
  public final MaterialListItem eidvSummaryRange;

  @NonNull
  public final MaterialListItem eidvSummaryRangeTrip;

  @NonNull
  public final MaterialListItem eidvSummarySn;

  @NonNull
  public final MaterialListItem eidvSummarySpeed;

  @NonNull
  public final MaterialListItem eidvSummaryStatus;

  @NonNull
  public final MaterialCardHeader tvSummaryTitle;

  /**
   * Takes its arguments in the same order that bind looks them up, with the title header last.
   * Every argument has already been checked for null, so every stored field can be used without a
   * null check.
   */
  private EngineeringModeSummaryBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialListItem eidvSummaryAccelerometerY,
      @NonNull MaterialListItem eidvSummaryAccelerometerZ,
      @NonNull MaterialListItem eidvSummaryAssistance,
      @NonNull MaterialListItem eidvSummaryLightsState,
      @NonNull MaterialListItem eidvSummaryOdometryCurrent,
      @NonNull MaterialListItem eidvSummaryOdometryTrip,
      @NonNull MaterialListItem eidvSummaryRange, @NonNull MaterialListItem eidvSummaryRangeTrip,
      @NonNull MaterialListItem eidvSummarySn, @NonNull MaterialListItem eidvSummarySpeed,
      @NonNull MaterialListItem eidvSummaryStatus, @NonNull MaterialCardHeader tvSummaryTitle) {
    this.rootView = rootView;
    this.eidvSummaryAccelerometerY = eidvSummaryAccelerometerY;
    this.eidvSummaryAccelerometerZ = eidvSummaryAccelerometerZ;
    this.eidvSummaryAssistance = eidvSummaryAssistance;
    this.eidvSummaryLightsState = eidvSummaryLightsState;
    this.eidvSummaryOdometryCurrent = eidvSummaryOdometryCurrent;
    this.eidvSummaryOdometryTrip = eidvSummaryOdometryTrip;
    this.eidvSummaryRange = eidvSummaryRange;
    this.eidvSummaryRangeTrip = eidvSummaryRangeTrip;
    this.eidvSummarySn = eidvSummarySn;
    this.eidvSummarySpeed = eidvSummarySpeed;
    this.eidvSummaryStatus = eidvSummaryStatus;
    this.tvSummaryTitle = tvSummaryTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static EngineeringModeSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent with attachToParent false: the root is returned
    // unattached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EngineeringModeSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. When the caller asks for attachment,
    // addView below performs it, so a true flag paired with a null parent throws at that call.
    View root = inflater.inflate(R.layout.engineering_mode_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a failed lookup leaves the root already inside parent
    // even though no binding is returned.
    return bind(root);
  }

  @NonNull
  public static EngineeringModeSummaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // id is overwritten before each lookup, so when a lookup breaks out of this block, id names
    // exactly the child that was missing. A successful pass exits through the return inside the
    // block and never reaches the throw.
    missingId: {
      id = R.id.eidvSummaryAccelerometerY;
      // The search covers the views below rootView. A null result means no view there has this id,
      // and the null check right after it turns that into a break.
      MaterialListItem eidvSummaryAccelerometerY = ViewBindings.findChildViewById(rootView, id);
      if (eidvSummaryAccelerometerY == null) {
        break missingId;
      }

      id = R.id.eidvSummaryAccelerometerZ;
      MaterialListItem eidvSummaryAccelerometerZ = ViewBindings.findChildViewById(rootView, id);
      if (eidvSummaryAccelerometerZ == null) {
        break missingId;
      }

      id = R.id.eidvSummaryAssistance;
      MaterialListItem eidvSummaryAssistance = ViewBindings.findChildViewById(rootView, id);
      if (eidvSummaryAssistance == null) {
        break missingId;
      }

      id = R.id.eidvSummaryLightsState;
      MaterialListItem eidvSummaryLightsState = ViewBindings.findChildViewById(rootView, id);
      if (eidvSummaryLightsState == null) {
        break missingId;
      }

      id = R.id.eidvSummaryOdometryCurrent;
      MaterialListItem eidvSummaryOdometryCurrent = ViewBindings.findChildViewById(rootView, id);
      if (eidvSummaryOdometryCurrent == null) {
        break missingId;
      }

      id = R.id.eidvSummaryOdometryTrip;
      MaterialListItem eidvSummaryOdometryTrip = ViewBindings.findChildViewById(rootView, id);
      if (eidvSummaryOdometryTrip == null) {
        break missingId;
      }

      id = R.id.eidvSummaryRange;
      MaterialListItem eidvSummaryRange = ViewBindings.findChildViewById(rootView, id);
      if (eidvSummaryRange == null) {
        break missingId;
      }

      id = R.id.eidvSummaryRangeTrip;
      MaterialListItem eidvSummaryRangeTrip = ViewBindings.findChildViewById(rootView, id);
      if (eidvSummaryRangeTrip == null) {
        break missingId;
      }

      // Rows are checked one at a time, so a layout missing both the serial-number row and the
      // speed row reports only eidvSummarySn, because it is checked first.
      id = R.id.eidvSummarySn;
      MaterialListItem eidvSummarySn = ViewBindings.findChildViewById(rootView, id);
      if (eidvSummarySn == null) {
        break missingId;
      }

      id = R.id.eidvSummarySpeed;
      MaterialListItem eidvSummarySpeed = ViewBindings.findChildViewById(rootView, id);
      if (eidvSummarySpeed == null) {
        break missingId;
      }

      id = R.id.eidvSummaryStatus;
      MaterialListItem eidvSummaryStatus = ViewBindings.findChildViewById(rootView, id);
      if (eidvSummaryStatus == null) {
        break missingId;
      }

      id = R.id.tvSummaryTitle;
      MaterialCardHeader tvSummaryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSummaryTitle == null) {
        break missingId;
      }

      // This line is reached only after all twelve children were found. The root cast is the last
      // step that can still fail, with a ClassCastException.
      return new EngineeringModeSummaryBinding((MaterialCardView) rootView,
          eidvSummaryAccelerometerY, eidvSummaryAccelerometerZ, eidvSummaryAssistance,
          eidvSummaryLightsState, eidvSummaryOdometryCurrent, eidvSummaryOdometryTrip,
          eidvSummaryRange, eidvSummaryRangeTrip, eidvSummarySn, eidvSummarySpeed,
          eidvSummaryStatus, tvSummaryTitle);
    }
    // getResourceName returns the package-qualified entry name, such as one ending in
    // id/eidvSummaryRange, so the error message identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
