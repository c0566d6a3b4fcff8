/*
 * Wraps the info_ebike_error_indicator_fragment layout in a holder for a FrameLayout container and
 * an error TextView. Both inflate overloads pass the inflated root to bind. bind finds the
 * container and then the text view, and either builds the holder or throws with the resource name
 * of the first missing one. The private constructor is reached only from bind, so every instance
 * holds both views.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class InfoEbikeErrorIndicatorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout infoErrorIndicatorContainer;

  @NonNull
  public final TextView infoErrorTextView;

  private InfoEbikeErrorIndicatorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout infoErrorIndicatorContainer, @NonNull TextView infoErrorTextView) {
    this.rootView = rootView;
    this.infoErrorIndicatorContainer = infoErrorIndicatorContainer;
    this.infoErrorTextView = infoErrorTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoEbikeErrorIndicatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoEbikeErrorIndicatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so this returns the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.info_ebike_error_indicator_fragment, parent, false);
    // A true flag with a null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoEbikeErrorIndicatorFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so breaking out reports infoErrorIndicatorContainer if it
    // is missing, even when infoErrorTextView is missing too.
    missingId: {
      id = R.id.infoErrorIndicatorContainer;
      // The generic lookup is assigned to FrameLayout, so a view of another type under this ID
      // would throw ClassCastException here instead of the missing-view error.
      FrameLayout infoErrorIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoErrorIndicatorContainer == null) {
        break missingId;
      }

      id = R.id.infoErrorTextView;
      TextView infoErrorTextView = ViewBindings.findChildViewById(rootView, id);
      if (infoErrorTextView == null) {
        break missingId;
      }

      // Casting the root requires the layout root to be a ConstraintLayout.
      return new InfoEbikeErrorIndicatorFragmentBinding((ConstraintLayout) rootView,
          infoErrorIndicatorContainer, infoErrorTextView);
    }
    // getResourceName turns the integer id into readable text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
