/*
 * Binds the account deletion layout: a ConstraintLayout root with an included toolbar, one
 * password field for the current password and a title. inflate creates the tree from
 * R.layout.delete_account_layout and hands it to bind. bind resolves the toolbar first and wraps
 * it in its own AppToolbarLayoutBinding. It then finds the remaining two children and throws on
 * the first missing id.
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

public final class DeleteAccountLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding created from the toolbar view; its fields are reached through this object, not
   * through this class.
   */
  @NonNull
  public final AppToolbarLayoutBinding appToolbar;

  /**
   * Not a separate view: it holds the same reference as rootView.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialEditText currentPasswordInputField;

  @NonNull
  public final TextView titleTextView;

  private DeleteAccountLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarLayoutBinding appToolbar, @NonNull ConstraintLayout container,
      @NonNull MaterialEditText currentPasswordInputField, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.container = container;
    this.currentPasswordInputField = currentPasswordInputField;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.delete_account_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteAccountLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The toolbar is found as a plain View because it is passed to AppToolbarLayoutBinding.bind
    // instead of being stored directly.
    missingId: {
      id = R.id.appToolbar;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

      // container is not looked up by id: it is the root itself, so container and getRoot return
      // the same object.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.currentPasswordInputField;
      MaterialEditText currentPasswordInputField = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordInputField == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DeleteAccountLayoutBinding((ConstraintLayout) rootView, binding_appToolbar,
          container, currentPasswordInputField, titleTextView);
    }
    // With the toolbar present but the password field absent, the message ends in
    // ":id/currentPasswordInputField".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
