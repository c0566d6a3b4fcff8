/*
 * Wraps the assist_indicator_fragment layout, whose root is a single ImageView exposed as
 * assistIcon. bind does no child searches; it only checks the root for null before casting it.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrarel.sbs.R;

public final class AssistIndicatorFragmentBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView assistIcon;

  private AssistIndicatorFragmentBinding(@NonNull ImageView rootView,
      @NonNull ImageView assistIcon) {
    this.rootView = rootView;
    this.assistIcon = assistIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static AssistIndicatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and adds the view to parent only when attachToParent is true, which then
   * requires a non-null parent.
   */
  @NonNull
  public static AssistIndicatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.assist_indicator_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AssistIndicatorFragmentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // assistIcon and rootView are the same object; a root of any other view type throws
    // ClassCastException.
    ImageView assistIcon = (ImageView) rootView;

    return new AssistIndicatorFragmentBinding((ImageView) rootView, assistIcon);
  }
}
