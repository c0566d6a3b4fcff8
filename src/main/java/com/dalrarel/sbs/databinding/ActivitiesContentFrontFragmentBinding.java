/*
 * Binds a card-rooted layout holding a fragment container, a contResult text, a header Group and a
 * showResult image button. bind fetches the four children in a fixed order and returns a binding
 * only when all of them resolve. Otherwise the first missing id is turned into its resource name
 * and thrown as a NullPointerException.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.dalrarel.sbs.R;

public final class ActivitiesContentFrontFragmentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final FragmentContainerView activitiesContent;

  @NonNull
  public final TextView contResult;

  /**
   * A ConstraintLayout Group is a helper view whose visibility is applied to the views it
   * references, so the header views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group groupHeader;

  @NonNull
  public final ImageButton showResult;

  /**
   * Fields are final and set once here, so a binding always refers to the views it was built from.
   */
  private ActivitiesContentFrontFragmentBinding(@NonNull MaterialCardView rootView,
      @NonNull FragmentContainerView activitiesContent, @NonNull TextView contResult,
      @NonNull Group groupHeader, @NonNull ImageButton showResult) {
    this.rootView = rootView;
    this.activitiesContent = activitiesContent;
    this.contResult = contResult;
    this.groupHeader = groupHeader;
    this.showResult = showResult;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitiesContentFrontFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view stays detached, with no parent to derive
    // layout parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitiesContentFrontFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activities_content_front_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitiesContentFrontFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Because id is overwritten before each lookup, the throw after the block can report which
    // view failed. For example, it reports R.id.groupHeader when activitiesContent and contResult
    // were found.
    missingId: {
      id = R.id.activitiesContent;
      FragmentContainerView activitiesContent = ViewBindings.findChildViewById(rootView, id);
      if (activitiesContent == null) {
        break missingId;
      }

      id = R.id.contResult;
      TextView contResult = ViewBindings.findChildViewById(rootView, id);
      if (contResult == null) {
        break missingId;
      }

      id = R.id.groupHeader;
      Group groupHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.showResult;
      ImageButton showResult = ViewBindings.findChildViewById(rootView, id);
      if (showResult == null) {
        break missingId;
      }

      // The root is cast to MaterialCardView; a layout rooted in another view type throws a
      // ClassCastException here even when all children exist.
      return new ActivitiesContentFrontFragmentBinding((MaterialCardView) rootView,
          activitiesContent, contResult, groupHeader, showResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
