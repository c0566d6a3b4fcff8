/*
 * Binds the empty-state layout, a ConstraintLayout with an image, a title, a subtitle and a
 * guideline, to typed fields. ActivitiesHistoryFragmentLayoutBinding and
 * ActivitiesMapFragmentBinding call bind on the child view they find for it, so a missing view
 * here makes their bind calls throw as well. It can also be inflated on its own, and that path
 * ends in the same bind.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class ActivitiesNoActivitiesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline only positions other views, yet bind requires it like any other child; removing it
   * from the layout makes every bind of this layout throw.
   */
  @NonNull
  public final Guideline horizontalGuidelineImage;

  @NonNull
  public final ImageView imageNoActivities;

  @NonNull
  public final TextView subtitleNoActivities;

  @NonNull
  public final TextView titleNoActivities;

  private ActivitiesNoActivitiesLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline horizontalGuidelineImage, @NonNull ImageView imageNoActivities,
      @NonNull TextView subtitleNoActivities, @NonNull TextView titleNoActivities) {
    this.rootView = rootView;
    this.horizontalGuidelineImage = horizontalGuidelineImage;
    this.imageNoActivities = imageNoActivities;
    this.subtitleNoActivities = subtitleNoActivities;
    this.titleNoActivities = titleNoActivities;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesNoActivitiesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesNoActivitiesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached; the parent is used only for layout params, and attaching is
    // done by addView when requested.
    View root = inflater.inflate(R.layout.activities_no_activities_layout, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesNoActivitiesLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported by name.
    int id;
    missingId: {
      // Children are checked in this order, so if both horizontalGuidelineImage and
      // titleNoActivities are missing, id stops at horizontalGuidelineImage and only that name is
      // reported.
      id = R.id.horizontalGuidelineImage;
      Guideline horizontalGuidelineImage = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuidelineImage == null) {
        break missingId;
      }

      id = R.id.imageNoActivities;
      ImageView imageNoActivities = ViewBindings.findChildViewById(rootView, id);
      if (imageNoActivities == null) {
        break missingId;
      }

      id = R.id.subtitleNoActivities;
      TextView subtitleNoActivities = ViewBindings.findChildViewById(rootView, id);
      if (subtitleNoActivities == null) {
        break missingId;
      }

      id = R.id.titleNoActivities;
      TextView titleNoActivities = ViewBindings.findChildViewById(rootView, id);
      if (titleNoActivities == null) {
        break missingId;
      }

      // The cast of the root runs only once all four children are found; a root that is not a
      // ConstraintLayout then throws ClassCastException.
      return new ActivitiesNoActivitiesLayoutBinding((ConstraintLayout) rootView,
          horizontalGuidelineImage, imageNoActivities, subtitleNoActivities, titleNoActivities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, and the text is the fixed prefix followed by the
    // resource name, for example ending in id/titleNoActivities.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
