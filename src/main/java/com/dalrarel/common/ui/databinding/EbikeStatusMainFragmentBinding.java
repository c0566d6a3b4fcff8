/*
 * Binds a ConstraintLayout screen layout, exposing an info LinearLayout, a FragmentContainerView
 * for nested content, a bottom Guideline and the root container itself. The inflate overloads feed
 * their inflated root into bind, which checks each required child in turn and builds the binding
 * only when all are present, otherwise throwing with the missing resource name.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class EbikeStatusMainFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout ebikeInfoContent;

  @NonNull
  public final ConstraintLayout ebikeStatusMainContainer;

  @NonNull
  public final FragmentContainerView ebikeStatusView;

  @NonNull
  public final Guideline guidelineBottom;

  private EbikeStatusMainFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout ebikeInfoContent,
      @NonNull ConstraintLayout ebikeStatusMainContainer,
      @NonNull FragmentContainerView ebikeStatusView, @NonNull Guideline guidelineBottom) {
    this.rootView = rootView;
    this.ebikeInfoContent = ebikeInfoContent;
    this.ebikeStatusMainContainer = ebikeStatusMainContainer;
    this.ebikeStatusView = ebikeStatusView;
    this.guidelineBottom = guidelineBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EbikeStatusMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EbikeStatusMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ebike_status_main_fragment, parent, false);
    // When attachToParent is true parent must be non-null; inflation itself never attaches, so
    // root stays the layout's top view for bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EbikeStatusMainFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search so the code after this block can report exactly which view
    // was not found.
    missingId: {
      id = R.id.ebikeInfoContent;
      LinearLayout ebikeInfoContent = ViewBindings.findChildViewById(rootView, id);
      if (ebikeInfoContent == null) {
        break missingId;
      }

      // The container is the root view itself, not a child, so it is taken by cast instead of
      // searched for; ebikeStatusMainContainer and getRoot therefore refer to the same object, and
      // a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout ebikeStatusMainContainer = (ConstraintLayout) rootView;

      id = R.id.ebikeStatusView;
      FragmentContainerView ebikeStatusView = ViewBindings.findChildViewById(rootView, id);
      if (ebikeStatusView == null) {
        break missingId;
      }

      id = R.id.guidelineBottom;
      Guideline guidelineBottom = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBottom == null) {
        break missingId;
      }

      return new EbikeStatusMainFragmentBinding((ConstraintLayout) rootView, ebikeInfoContent,
          ebikeStatusMainContainer, ebikeStatusView, guidelineBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
