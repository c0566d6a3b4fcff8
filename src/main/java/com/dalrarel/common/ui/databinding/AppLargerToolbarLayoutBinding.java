/*
 * Binds app_larger_toolbar_layout, whose root ConstraintLayout is exposed twice, as getRoot() and
 * as toolBar, alongside its single required TextView. The inflate overloads build the view tree
 * and pass it to bind. bind throws a NullPointerException naming routesListTitle if that child is
 * missing.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class AppLargerToolbarLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView routesListTitle;

  @NonNull
  public final ConstraintLayout toolBar;

  private AppLargerToolbarLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView routesListTitle, @NonNull ConstraintLayout toolBar) {
    this.rootView = rootView;
    this.routesListTitle = routesListTitle;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppLargerToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppLargerToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so attachment follows attachToParent alone; with attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.app_larger_toolbar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppLargerToolbarLayoutBinding bind(@NonNull View rootView) {
    // With only one lookup there is no labeled block, and the id is named directly in the error
    // instead.
    TextView routesListTitle = ViewBindings.findChildViewById(rootView, R.id.routesListTitle);
    if (routesListTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.routesListTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The same object as rootView; a root that is not a ConstraintLayout throws ClassCastException
    // here, after the lookup has already succeeded.
    ConstraintLayout toolBar = (ConstraintLayout) rootView;

    return new AppLargerToolbarLayoutBinding((ConstraintLayout) rootView, routesListTitle, toolBar);
  }
}
