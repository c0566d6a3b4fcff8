/*
 * Wraps a dropdown text field layout whose root is itself a TextInputLayout holding one
 * autocomplete child. Both inflate overloads end in bind, which can also be called on a root
 * inflated elsewhere. bind looks up the child by id and, if it is absent, throws with the resource
 * name of the missing id.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.dalrarel.common.ui.R;

public final class MaterialExposedDropdownMenuLayoutBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView filledExposedDropdown;

  /**
   * Not a separate child: bind casts the root itself, so this field and getRoot return the same
   * instance.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  private MaterialExposedDropdownMenuLayoutBinding(@NonNull TextInputLayout rootView,
      @NonNull MaterialAutoCompleteTextView filledExposedDropdown,
      @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.filledExposedDropdown = filledExposedDropdown;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MaterialExposedDropdownMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MaterialExposedDropdownMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent still gives the root its layout params, and the inflater
    // returns the inflated root rather than the parent, which is what bind needs; attaching is
    // then done by hand.
    View root = inflater.inflate(R.layout.material_exposed_dropdown_menu_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MaterialExposedDropdownMenuLayoutBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.filledExposedDropdown;
      MaterialAutoCompleteTextView filledExposedDropdown = ViewBindings.findChildViewById(rootView, id);
      if (filledExposedDropdown == null) {
        break missingId;
      }

      // A root of any other type throws ClassCastException here, not the missing-view error.
      TextInputLayout textInputLayout = (TextInputLayout) rootView;

      return new MaterialExposedDropdownMenuLayoutBinding((TextInputLayout) rootView,
          filledExposedDropdown, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
