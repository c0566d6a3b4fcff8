/*
 * Wraps the activity_no_return_indicator_fragment layout, whose root ConstraintLayout is itself
 * the only bound view, so no child lookups happen and bind never reports a missing id.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrarel.sbs.R;

public final class ActivityNoReturnIndicatorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout noReturnIndicatorContainer;

  private ActivityNoReturnIndicatorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout noReturnIndicatorContainer) {
    this.rootView = rootView;
    this.noReturnIndicatorContainer = noReturnIndicatorContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoReturnIndicatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false and adds the root by hand, so a parent must be given
   * whenever attachToParent is true.
   */
  @NonNull
  public static ActivityNoReturnIndicatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_no_return_indicator_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoReturnIndicatorFragmentBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, since with no child lookups nothing else would check it before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The container field and the root are the same object; a root of another type fails this
    // cast.
    ConstraintLayout noReturnIndicatorContainer = (ConstraintLayout) rootView;

    return new ActivityNoReturnIndicatorFragmentBinding((ConstraintLayout) rootView,
        noReturnIndicatorContainer);
  }
}
