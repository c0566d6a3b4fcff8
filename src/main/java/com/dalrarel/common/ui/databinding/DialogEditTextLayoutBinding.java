/*
 * Binds a dialog layout with a title and a MaterialEditText for free text to typed fields. inflate
 * builds it from R.layout.dialog_edit_text_layout and defers to bind. bind checks
 * descriptionEditText and then title, and raises a NullPointerException that names the first one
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
import com.dalrarel.common.ui.core.platform.component.material.MaterialEditText;

public final class DialogEditTextLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Project MaterialEditText; the view under this id must be that type for the assignment in bind
   * to succeed.
   */
  @NonNull
  public final MaterialEditText descriptionEditText;

  @NonNull
  public final TextView title;

  private DialogEditTextLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialEditText descriptionEditText, @NonNull TextView title) {
    this.rootView = rootView;
    this.descriptionEditText = descriptionEditText;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to the parent after inflating, so a null parent
    // in that case fails at addView.
    View root = inflater.inflate(R.layout.dialog_edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEditTextLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id doubles as the error payload: whichever assignment ran last before the break names the
    // view reported.
    missingId: {
      id = R.id.descriptionEditText;
      MaterialEditText descriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEditText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This cast fails unless the root is a ConstraintLayout.
      return new DialogEditTextLayoutBinding((ConstraintLayout) rootView, descriptionEditText,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
