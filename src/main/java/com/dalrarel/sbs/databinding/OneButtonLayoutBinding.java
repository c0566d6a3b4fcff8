/*
 * Typed references into one_button_layout, a LinearLayout root with four AppCompatImageView
 * children: actionOne, an inner and an outer background, and ringOne. inflate builds the tree and
 * hands its root to bind. bind fetches the four images in declaration order and throws on the
 * first one absent. getRoot is typed LinearLayout here, so callers get LinearLayout methods
 * without a cast.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class OneButtonLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView actionOne;

  @NonNull
  public final AppCompatImageView backgroundOneInside;

  @NonNull
  public final AppCompatImageView backgroundOneOutside;

  @NonNull
  public final AppCompatImageView ringOne;

  private OneButtonLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView actionOne, @NonNull AppCompatImageView backgroundOneInside,
      @NonNull AppCompatImageView backgroundOneOutside, @NonNull AppCompatImageView ringOne) {
    this.rootView = rootView;
    this.actionOne = actionOne;
    this.backgroundOneInside = backgroundOneInside;
    this.backgroundOneOutside = backgroundOneOutside;
    this.ringOne = ringOne;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OneButtonLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes are not applied; LayoutInflater drops
    // them without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OneButtonLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the view passed to bind is this layout's LinearLayout root; the add to
    // parent is done separately.
    View root = inflater.inflate(R.layout.one_button_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OneButtonLayoutBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actionOne;
      AppCompatImageView actionOne = ViewBindings.findChildViewById(rootView, id);
      if (actionOne == null) {
        break missingId;
      }

      id = R.id.backgroundOneInside;
      // The inside and outside backgrounds have distinct ids and fields. Each lookup depends only
      // on id being assigned just before it, which keeps the error message accurate.
      AppCompatImageView backgroundOneInside = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOneInside == null) {
        break missingId;
      }

      id = R.id.backgroundOneOutside;
      AppCompatImageView backgroundOneOutside = ViewBindings.findChildViewById(rootView, id);
      if (backgroundOneOutside == null) {
        break missingId;
      }

      id = R.id.ringOne;
      AppCompatImageView ringOne = ViewBindings.findChildViewById(rootView, id);
      if (ringOne == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, even when all
      // four children exist.
      return new OneButtonLayoutBinding((LinearLayout) rootView, actionOne, backgroundOneInside,
          backgroundOneOutside, ringOne);
    }
    // Example: a layout lacking backgroundOneOutside gets past actionOne and backgroundOneInside,
    // then breaks with id set to R.id.backgroundOneOutside. ringOne is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
