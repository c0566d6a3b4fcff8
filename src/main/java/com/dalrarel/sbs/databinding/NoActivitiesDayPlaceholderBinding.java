/*
 * Holds typed references to the no_activities_day_placeholder layout, which has a ConstraintLayout
 * root and one title TextView. inflate builds the view tree and hands its root to bind. bind looks
 * up the title by id and either builds the holder or throws naming the id it could not find.
 * getRoot returns the root so the caller can place it in its own hierarchy.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class NoActivitiesDayPlaceholderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView noActivitiesFoundTitleTextView;

  private NoActivitiesDayPlaceholderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView noActivitiesFoundTitleTextView) {
    this.rootView = rootView;
    this.noActivitiesFoundTitleTextView = noActivitiesFoundTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoActivitiesDayPlaceholderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, LayoutInflater ignores the root's layout_* attributes, so
    // the caller must supply layout params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoActivitiesDayPlaceholderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when attachToParent is true, and the view is
    // added by hand below. An attaching inflate would return the parent, so bind would get the
    // wrong view. Here parent only supplies layout params.
    View root = inflater.inflate(R.layout.no_activities_day_placeholder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoActivitiesDayPlaceholderBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.noActivitiesFoundTitleTextView;
      TextView noActivitiesFoundTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (noActivitiesFoundTitleTextView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new NoActivitiesDayPlaceholderBinding((ConstraintLayout) rootView,
          noActivitiesFoundTitleTextView);
    }
    // This line is reached only after a break, so id still holds the last id tried.
    // getResourceName turns it into readable text ending in id/noActivitiesFoundTitleTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
