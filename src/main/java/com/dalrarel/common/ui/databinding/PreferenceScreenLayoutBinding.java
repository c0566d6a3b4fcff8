/*
 * Wraps the preference screen layout, whose root is a NestedScrollView, and holds direct
 * references to its title, list, inner ConstraintLayout and sub-content holder. Callers either
 * inflate the layout through an inflate overload or pass an existing root to bind. Both paths end
 * in bind, which looks up every child by id once and throws if any is absent, so every public
 * field is non-null once the binding exists.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class PreferenceScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView preferenceScreenTitle;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rootCL;

  @NonNull
  public final FrameLayout subContentHolder;

  private PreferenceScreenLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView preferenceScreenTitle, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootCL, @NonNull FrameLayout subContentHolder) {
    this.rootView = rootView;
    this.preferenceScreenTitle = preferenceScreenTitle;
    this.recyclerView = recyclerView;
    this.rootCL = rootCL;
    this.subContentHolder = subContentHolder;
  }

  @NonNull
  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here so that inflate returns the layout's own root rather than the
    // parent; the parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.preference_screen_layout, parent, false);
    // Calling with attachToParent true needs a non-null parent; the one-argument inflate passes
    // null together with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceScreenLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.preferenceScreenTitle;
      TextView preferenceScreenTitle = ViewBindings.findChildViewById(rootView, id);
      if (preferenceScreenTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rootCL;
      ConstraintLayout rootCL = ViewBindings.findChildViewById(rootView, id);
      if (rootCL == null) {
        break missingId;
      }

      id = R.id.subContentHolder;
      FrameLayout subContentHolder = ViewBindings.findChildViewById(rootView, id);
      if (subContentHolder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a NestedScrollView.
      return new PreferenceScreenLayoutBinding((NestedScrollView) rootView, preferenceScreenTitle,
          recyclerView, rootCL, subContentHolder);
    }
    // Reached only through a break, so id holds the first lookup that failed, in the order title,
    // list, rootCL, subContentHolder; for example, a missing rootCL puts the resource name of
    // R.id.rootCL in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
