/*
 * Binds the views of the activity_item_layout resource to typed final fields, so callers can reach
 * a list item's card, title, date, metric views, guidelines, separators and map thumbnail without
 * repeated lookups. Both inflate overloads build the view tree and pass it to bind. bind resolves
 * each of the seventeen child ids in a fixed order and calls the private constructor only when
 * every one is found. Fields are never reassigned, so each reference points into the tree that
 * bind received.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.core.platform.component.metrics.MeasureView;
import com.dalrarel.common.ui.core.platform.component.metrics.TimeView;
import com.dalrarel.sbs.R;

public final class ActivityItemLayoutBinding implements ViewBinding {
  @NonNull
  private final androidx.cardview.widget.CardView rootView;

  /**
   * Every public field is non-null after construction, because bind leaves before calling the
   * constructor as soon as any lookup returns null.
   */
  @NonNull
  public final ConstraintLayout activityCl;

  @NonNull
  public final MeasureView avgSpeedActivity;

  @NonNull
  public final TextView avgSpeedActivityTitle;

  @NonNull
  public final TextView dateActivity;

  @NonNull
  public final MeasureView distanceActivity;

  @NonNull
  public final TextView distanceActivityTitle;

  @NonNull
  public final TimeView durationActivity;

  @NonNull
  public final TextView durationActivityTitle;

  @NonNull
  public final Guideline guidelineInfo;

  @NonNull
  public final Guideline guidelineMedium;

  @NonNull
  public final Guideline guidelineRidingTime;

  @NonNull
  public final View lineSeparator;

  @NonNull
  public final View lineSeparator2;

  @NonNull
  public final View lineSeparatorBottom;

  @NonNull
  public final View lineSeparatorTop;

  @NonNull
  public final ImageView thumbnailMapActivity;

  @NonNull
  public final TextView titleActivity;

  /**
   * Private, so bind is the only way to create an instance; it only stores references and checks
   * nothing itself.
   */
  private ActivityItemLayoutBinding(@NonNull androidx.cardview.widget.CardView rootView,
      @NonNull ConstraintLayout activityCl, @NonNull MeasureView avgSpeedActivity,
      @NonNull TextView avgSpeedActivityTitle, @NonNull TextView dateActivity,
      @NonNull MeasureView distanceActivity, @NonNull TextView distanceActivityTitle,
      @NonNull TimeView durationActivity, @NonNull TextView durationActivityTitle,
      @NonNull Guideline guidelineInfo, @NonNull Guideline guidelineMedium,
      @NonNull Guideline guidelineRidingTime, @NonNull View lineSeparator,
      @NonNull View lineSeparator2, @NonNull View lineSeparatorBottom,
      @NonNull View lineSeparatorTop, @NonNull ImageView thumbnailMapActivity,
      @NonNull TextView titleActivity) {
    this.rootView = rootView;
    this.activityCl = activityCl;
    this.avgSpeedActivity = avgSpeedActivity;
    this.avgSpeedActivityTitle = avgSpeedActivityTitle;
    this.dateActivity = dateActivity;
    this.distanceActivity = distanceActivity;
    this.distanceActivityTitle = distanceActivityTitle;
    this.durationActivity = durationActivity;
    this.durationActivityTitle = durationActivityTitle;
    this.guidelineInfo = guidelineInfo;
    this.guidelineMedium = guidelineMedium;
    this.guidelineRidingTime = guidelineRidingTime;
    this.lineSeparator = lineSeparator;
    this.lineSeparator2 = lineSeparator2;
    this.lineSeparatorBottom = lineSeparatorBottom;
    this.lineSeparatorTop = lineSeparatorTop;
    this.thumbnailMapActivity = thumbnailMapActivity;
    this.titleActivity = titleActivity;
  }

  @Override
  @NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes produce no layout params until the view is added
   * somewhere; use the three-argument form when the container is known.
   */
  @NonNull
  public static ActivityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the parent only supplies layout params and the
    // attach happens through addView below; passing attachToParent true requires a non-null
    // parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing child id throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Reaching the end of this labeled block means every view was found; any break skips the
    // return and falls to the error path with id still holding the failed lookup. For example, if
    // dateActivity is absent, the first three lookups succeed, id becomes R.id.dateActivity, the
    // null check breaks, and the message ends with a name of the form package:id/dateActivity.
    missingId: {
      id = R.id.activityCl;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null instead of throwing when no view matches.
      ConstraintLayout activityCl = ViewBindings.findChildViewById(rootView, id);
      if (activityCl == null) {
        break missingId;
      }

      id = R.id.avgSpeedActivity;
      MeasureView avgSpeedActivity = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeedActivity == null) {
        break missingId;
      }

      id = R.id.avgSpeedActivityTitle;
      TextView avgSpeedActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (avgSpeedActivityTitle == null) {
        break missingId;
      }

      id = R.id.dateActivity;
      TextView dateActivity = ViewBindings.findChildViewById(rootView, id);
      if (dateActivity == null) {
        break missingId;
      }

      id = R.id.distanceActivity;
      MeasureView distanceActivity = ViewBindings.findChildViewById(rootView, id);
      if (distanceActivity == null) {
        break missingId;
      }

      id = R.id.distanceActivityTitle;
      TextView distanceActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (distanceActivityTitle == null) {
        break missingId;
      }

      id = R.id.durationActivity;
      TimeView durationActivity = ViewBindings.findChildViewById(rootView, id);
      if (durationActivity == null) {
        break missingId;
      }

      id = R.id.durationActivityTitle;
      TextView durationActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (durationActivityTitle == null) {
        break missingId;
      }

      id = R.id.guidelineInfo;
      Guideline guidelineInfo = ViewBindings.findChildViewById(rootView, id);
      if (guidelineInfo == null) {
        break missingId;
      }

      id = R.id.guidelineMedium;
      Guideline guidelineMedium = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMedium == null) {
        break missingId;
      }

      id = R.id.guidelineRidingTime;
      Guideline guidelineRidingTime = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRidingTime == null) {
        break missingId;
      }

      id = R.id.lineSeparator;
      View lineSeparator = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator == null) {
        break missingId;
      }

      id = R.id.lineSeparator2;
      View lineSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparator2 == null) {
        break missingId;
      }

      id = R.id.lineSeparatorBottom;
      View lineSeparatorBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparatorBottom == null) {
        break missingId;
      }

      id = R.id.lineSeparatorTop;
      View lineSeparatorTop = ViewBindings.findChildViewById(rootView, id);
      if (lineSeparatorTop == null) {
        break missingId;
      }

      id = R.id.thumbnailMapActivity;
      ImageView thumbnailMapActivity = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailMapActivity == null) {
        break missingId;
      }

      id = R.id.titleActivity;
      TextView titleActivity = ViewBindings.findChildViewById(rootView, id);
      if (titleActivity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CardView, for example a view from
      // another layout that happens to contain all these ids.
      return new ActivityItemLayoutBinding((androidx.cardview.widget.CardView) rootView, activityCl,
          avgSpeedActivity, avgSpeedActivityTitle, dateActivity, distanceActivity,
          distanceActivityTitle, durationActivity, durationActivityTitle, guidelineInfo,
          guidelineMedium, guidelineRidingTime, lineSeparator, lineSeparator2, lineSeparatorBottom,
          lineSeparatorTop, thumbnailMapActivity, titleActivity);
    }
    // Turns the numeric id into its full resource name so the message names the missing view; this
    // local String can share the block label's name because Java keeps labels in a separate
    // namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
