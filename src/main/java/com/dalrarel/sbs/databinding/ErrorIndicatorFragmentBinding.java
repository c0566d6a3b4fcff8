/*
 * Binds the error_indicator_fragment layout, whose only required child is the ImageView
 * errorIndicatorImageView. Both inflate overloads run bind, which returns the binding or throws a
 * NullPointerException naming that id.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class ErrorIndicatorFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ImageView, so the layout may place any ImageView subclass under this id; another
   * view type fails the cast in bind.
   */
  @NonNull
  public final ImageView errorIndicatorImageView;

  private ErrorIndicatorFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView errorIndicatorImageView) {
    this.rootView = rootView;
    this.errorIndicatorImageView = errorIndicatorImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorIndicatorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the parent only for layout params during inflation and adds the view afterwards when
   * asked. A null parent is allowed only when attachToParent is false.
   */
  @NonNull
  public static ErrorIndicatorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.error_indicator_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorIndicatorFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.errorIndicatorImageView;
      ImageView errorIndicatorImageView = ViewBindings.findChildViewById(rootView, id);
      if (errorIndicatorImageView == null) {
        break missingId;
      }

      // Reached only after the image view was found; the root cast comes last.
      return new ErrorIndicatorFragmentBinding((ConstraintLayout) rootView,
          errorIndicatorImageView);
    }
    // Only the image view can be missing, so the message always names errorIndicatorImageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
