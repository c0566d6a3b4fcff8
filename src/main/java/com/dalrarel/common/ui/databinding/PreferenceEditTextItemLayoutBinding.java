/*
 * Binds the preference_edit_text_item_layout layout, a ConstraintLayout holding one
 * MaterialEditText. Callers reach bind either directly with an inflated root or through inflate,
 * which inflates without attaching, optionally calls addView, then binds; bind requires the field
 * to exist.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;
import com.dalrarel.common.ui.core.platform.component.material.MaterialEditText;

public final class PreferenceEditTextItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialEditText inputFieldView;

  private PreferenceEditTextItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialEditText inputFieldView) {
    this.rootView = rootView;
    this.inputFieldView = inputFieldView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceEditTextItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the view is created detached and without parent layout params, to be
    // added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceEditTextItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preference_edit_text_item_layout, parent, false);
    if (attachToParent) {
      // Only done when attachToParent is true; the binding's root is the inflated view either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceEditTextItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.inputFieldView;
      MaterialEditText inputFieldView = ViewBindings.findChildViewById(rootView, id);
      if (inputFieldView == null) {
        break missingId;
      }

      // Both references are final and set once, so a binding stays tied to this one inflated view.
      return new PreferenceEditTextItemLayoutBinding((ConstraintLayout) rootView, inputFieldView);
    }
    // Only the missing-field path reaches here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
