/*
 * Wraps the view tree of R.layout.routes_no_routes_layout with typed references to its guideline,
 * image view and title and subtitle text views. inflate builds the root and hands it to bind. bind
 * checks the four IDs in turn and creates an instance only if all of them are present; otherwise
 * it throws and names the first missing one.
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

public final class RoutesNoRoutesLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline horizontalGuidelineImage;

  @NonNull
  public final ImageView imageNoActivities;

  @NonNull
  public final TextView subtitleNoActivities;

  @NonNull
  public final TextView titleNoActivities;

  /**
   * Private, so bind, which has already rejected any missing view, is the only way to get an
   * instance.
   */
  private RoutesNoRoutesLayoutBinding(@NonNull ConstraintLayout rootView,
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
  public static RoutesNoRoutesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoutesNoRoutesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only to build LayoutParams; attaching happens below so that the returned
    // root stays the inflated ConstraintLayout.
    View root = inflater.inflate(R.layout.routes_no_routes_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoutesNoRoutesLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Order decides the error message: with both imageNoActivities and titleNoActivities absent,
      // id stops at R.id.imageNoActivities.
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

      return new RoutesNoRoutesLayoutBinding((ConstraintLayout) rootView, horizontalGuidelineImage,
          imageNoActivities, subtitleNoActivities, titleNoActivities);
    }
    // Resolves the int ID to its name, so the message reads like "Missing required view with ID:
    // <package>:id/titleNoActivities".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
