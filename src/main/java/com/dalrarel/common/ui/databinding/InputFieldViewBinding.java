/*
 * Binds a text input field. The root is a ConstraintLayoutInterceptTouch containing a Button and
 * an EditText. inflate loads the input field layout and passes its root to bind. bind finds the
 * button and the edit text by id, and it assigns fieldContainer by casting the root instead of
 * searching for it. If either lookup fails, bind throws a NullPointerException that names the
 * missing id, and no binding is created.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;
import com.dalrarel.common.ui.core.platform.component.ConstraintLayoutInterceptTouch;

public final class InputFieldViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayoutInterceptTouch rootView;

  @NonNull
  public final Button buttonPassword;

  /**
   * This is the root object, not a child, so fieldContainer and getRoot return the same view.
   */
  @NonNull
  public final ConstraintLayoutInterceptTouch fieldContainer;

  @NonNull
  public final EditText value;

  private InputFieldViewBinding(@NonNull ConstraintLayoutInterceptTouch rootView,
      @NonNull Button buttonPassword, @NonNull ConstraintLayoutInterceptTouch fieldContainer,
      @NonNull EditText value) {
    this.rootView = rootView;
    this.buttonPassword = buttonPassword;
    this.fieldContainer = fieldContainer;
    this.value = value;
  }

  @Override
  @NonNull
  public ConstraintLayoutInterceptTouch getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFieldViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the root has no parent-derived layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFieldViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is passed the parent only for layout params. When attachToParent is true,
    // addView below attaches the root and requires parent to be non-null.
    View root = inflater.inflate(R.layout.input_field_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFieldViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A null lookup breaks out of this block to the throw, and id still names that child. The
    // return inside the block is the only successful exit.
    missingId: {
      id = R.id.buttonPassword;
      Button buttonPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonPassword == null) {
        break missingId;
      }

      // This cast records no id and cannot trigger the missing-view path. It fails with a
      // ClassCastException if the root is a different type.
      ConstraintLayoutInterceptTouch fieldContainer = (ConstraintLayoutInterceptTouch) rootView;

      id = R.id.value;
      EditText value = ViewBindings.findChildViewById(rootView, id);
      if (value == null) {
        break missingId;
      }

      // This line is reached only when both the button and the edit text were found. The root is
      // passed twice, once as the root and once as fieldContainer.
      return new InputFieldViewBinding((ConstraintLayoutInterceptTouch) rootView, buttonPassword,
          fieldContainer, value);
    }
    // For example, a layout without the edit text gives a message ending in id/value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
