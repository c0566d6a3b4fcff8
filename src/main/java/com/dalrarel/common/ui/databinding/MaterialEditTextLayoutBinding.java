package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.dalrarel.common.ui.R;

/**
 * A {@link ViewBinding} implementation for the {@code material_edit_text_layout} layout file.
 */
public final class MaterialEditTextLayoutBinding implements ViewBinding {
  @NonNull
  private final TextInputLayout rootView;

  @NonNull
  public final TextInputEditText textInputEditText;

  /**
   * This is the same object as rootView, because the layout's root is the TextInputLayout itself.
   */
  @NonNull
  public final TextInputLayout textInputLayout;

  private MaterialEditTextLayoutBinding(@NonNull TextInputLayout rootView,
      @NonNull TextInputEditText textInputEditText, @NonNull TextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.textInputEditText = textInputEditText;
    this.textInputLayout = textInputLayout;
  }

  /**
   * The root view of the binding.
   */
  @Override
  @NonNull
  public TextInputLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of MaterialEditTextLayoutBinding from the layout resource.
   * @param inflater the layout inflater
   * @return The inflated instance of MaterialEditTextLayoutBinding
   */
  @NonNull
  public static MaterialEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of MaterialEditTextLayoutBinding and attaches or binds it to the parent.
   * @param inflater the layout inflater
   * @param parent The parent for the inflated layout
   * @param attachToParent If true, attaches the inflated layout to the parent. Else, the binding is returned without attachment
   * @return The inflated instance of MaterialEditTextLayoutBinding
   */
  @NonNull
  public static MaterialEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the TextInputLayout root for bind.
    View root = inflater.inflate(R.layout.material_edit_text_layout, parent, false);
    // Attachment with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view to a new instance of MaterialEditTextLayoutBinding.
   * @param rootView the rootView for the view binding
   * @return The bound instance of MaterialEditTextLayoutBinding or throws a NullPointerException
   */
  @NonNull
  public static MaterialEditTextLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The edit text is the only child looked up. The layout field is taken from the root.
      id = R.id.textInputEditText;
      TextInputEditText textInputEditText = ViewBindings.findChildViewById(rootView, id);
      if (textInputEditText == null) {
        break missingId;
      }

      // The root is cast twice, once for each field. If it is not a TextInputLayout,
      // ClassCastException is thrown.
      return new MaterialEditTextLayoutBinding((TextInputLayout) rootView, textInputEditText,
          (TextInputLayout) rootView);
    }
    // Resolves the missing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
