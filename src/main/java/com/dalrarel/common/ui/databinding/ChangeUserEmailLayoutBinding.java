/*
 * Binds change_user_email_layout, giving typed access to its toolbar, its title and three form
 * fields inside a ConstraintLayout root. Both inflate overloads create the tree and pass it to
 * bind. bind first binds the included toolbar through AppToolbarLayoutBinding, then resolves the
 * remaining children in order. A missing child stops the lookups and throws a NullPointerException
 * with that child's resource name; the resulting object holds only final references.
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
import com.dalrarel.common.ui.core.platform.component.material.MaterialLabelValue;

public final class ChangeUserEmailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, so the MaterialToolbar itself is reached with
   * appToolbar.getRoot().
   */
  @NonNull
  public final AppToolbarLayoutBinding appToolbar;

  /**
   * The root view again under a second name, so container and getRoot() refer to the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * The three field types come from the project's own component package; the view under each id
   * must be of that type, or bind throws ClassCastException.
   */
  @NonNull
  public final MaterialLabelValue currentEmailInputField;

  @NonNull
  public final MaterialEditText currentPasswordInputField;

  @NonNull
  public final MaterialEditText newEmailInputField;

  @NonNull
  public final TextView titleTextView;

  private ChangeUserEmailLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppToolbarLayoutBinding appToolbar, @NonNull ConstraintLayout container,
      @NonNull MaterialLabelValue currentEmailInputField,
      @NonNull MaterialEditText currentPasswordInputField,
      @NonNull MaterialEditText newEmailInputField, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.appToolbar = appToolbar;
    this.container = container;
    this.currentEmailInputField = currentEmailInputField;
    this.currentPasswordInputField = currentPasswordInputField;
    this.newEmailInputField = newEmailInputField;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeUserEmailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeUserEmailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true, the caller must pass a non-null parent for
    // the addView below.
    View root = inflater.inflate(R.layout.change_user_email_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeUserEmailLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.appToolbar;
      View appToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appToolbar == null) {
        break missingId;
      }
      // Bound as soon as it is found, so a toolbar that is not a MaterialToolbar throws
      // ClassCastException before any other child is looked up.
      AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

      // A root that is not a ConstraintLayout fails at this cast, also before the form fields are
      // searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.currentEmailInputField;
      MaterialLabelValue currentEmailInputField = ViewBindings.findChildViewById(rootView, id);
      if (currentEmailInputField == null) {
        break missingId;
      }

      id = R.id.currentPasswordInputField;
      MaterialEditText currentPasswordInputField = ViewBindings.findChildViewById(rootView, id);
      if (currentPasswordInputField == null) {
        break missingId;
      }

      id = R.id.newEmailInputField;
      MaterialEditText newEmailInputField = ViewBindings.findChildViewById(rootView, id);
      if (newEmailInputField == null) {
        break missingId;
      }

      // For example, with every field present but the title absent, id ends as R.id.titleTextView
      // and the message names that id.
      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new ChangeUserEmailLayoutBinding((ConstraintLayout) rootView, binding_appToolbar,
          container, currentEmailInputField, currentPasswordInputField, newEmailInputField,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
