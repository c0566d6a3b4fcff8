/*
 * Inflates or wraps the change-password screen layout and exposes its toolbar, three password
 * fields and title as typed fields. Callers either call inflate, which builds the view tree from
 * R.layout.change_user_password_layout and passes it to bind, or call bind on a tree they already
 * have. bind looks up every child by id and throws on the first one that is absent. The object
 * holds only final references, so it reflects the tree as it was at bind time.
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
import com.dalrarel.common.ui.core.platform.component.material.MaterialEditText;

public final class ChangeUserPasswordLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included toolbar, built by AppToolbarLayoutBinding.bind from the view
   * found under the appToolbar id.
   */
  @NonNull
  public final AppToolbarLayoutBinding appToolbar;

  /**
   * Same object as rootView: bind casts the root into this field instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialEditText newPasswordInputField;

  @NonNull
  public final MaterialEditText oldPasswordInputField;

  @NonNull
  public final MaterialEditText repeatPasswordInputField;

  @NonNull
  public final TextView titleTextView;

  private ChangeUserPasswordLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarLayoutBinding appToolbar, @NonNull ConstraintLayout container,
      @NonNull MaterialEditText newPasswordInputField,
      @NonNull MaterialEditText oldPasswordInputField,
      @NonNull MaterialEditText repeatPasswordInputField, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.container = container;
    this.newPasswordInputField = newPasswordInputField;
    this.oldPasswordInputField = oldPasswordInputField;
    this.repeatPasswordInputField = repeatPasswordInputField;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeUserPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the inflater has no container from which to build layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeUserPasswordLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below, so attachToParent true with a null parent throws when addView is
    // called.
    View root = inflater.inflate(R.layout.change_user_password_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeUserPasswordLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so a break leaves id naming the view that
    // was not found. Lookups run in declaration order, so when several views are absent only the
    // first is reported.
    missingId: {
      id = R.id.appToolbar;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

      // This cast throws ClassCastException if the root is not a ConstraintLayout, for example
      // when bind is handed a view from another layout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.newPasswordInputField;
      MaterialEditText newPasswordInputField = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInputField == null) {
        break missingId;
      }

      id = R.id.oldPasswordInputField;
      MaterialEditText oldPasswordInputField = ViewBindings.findChildViewById(rootView, id);
      if (oldPasswordInputField == null) {
        break missingId;
      }

      id = R.id.repeatPasswordInputField;
      MaterialEditText repeatPasswordInputField = ViewBindings.findChildViewById(rootView, id);
      if (repeatPasswordInputField == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ChangeUserPasswordLayoutBinding((ConstraintLayout) rootView, binding_appToolbar,
          container, newPasswordInputField, oldPasswordInputField, repeatPasswordInputField,
          titleTextView);
    }
    // Turns the numeric id into its resource name; for a missing old password field the message
    // ends with the package name followed by ":id/oldPasswordInputField".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
