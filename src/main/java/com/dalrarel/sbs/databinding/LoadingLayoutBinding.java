/*
 * Binds the loading_layout resource to typed fields for its ConstraintLayout root, a
 * CircularProgressIndicator and a TextView. inflate builds the tree and passes it to bind. bind
 * requires both children before the private constructor stores them, and throws a
 * NullPointerException naming the first one missing.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalrarel.sbs.R;

public final class LoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It is public, while rootView is private and reached through getRoot.
   */
  @NonNull
  public final ConstraintLayout loadingLayout;

  @NonNull
  public final CircularProgressIndicator progressLoading;

  @NonNull
  public final TextView tvLoading;

  private LoadingLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout loadingLayout,
      @NonNull CircularProgressIndicator progressLoading, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.progressLoading = progressLoading;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attachment is done by addView below, so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingLayoutBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block and is reported by its id.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before either child is searched. id is still unassigned at this point.
      // That compiles because the code after the block is reached only by a break, and every break
      // follows an assignment to id.
      ConstraintLayout loadingLayout = (ConstraintLayout) rootView;

      id = R.id.progressLoading;
      CircularProgressIndicator progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvLoading == null) {
        break missingId;
      }

      // Both children have been found by this point, so the instance never holds a null view.
      return new LoadingLayoutBinding((ConstraintLayout) rootView, loadingLayout, progressLoading,
          tvLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
