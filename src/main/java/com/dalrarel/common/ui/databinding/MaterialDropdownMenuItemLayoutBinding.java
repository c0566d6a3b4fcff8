package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrarel.common.ui.R;

/**
 * A {@link ViewBinding} implementation for the {@code material_dropdown_menu_item_layout} layout file.
 */
public final class MaterialDropdownMenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView object as rootView, because the layout's root is the item text.
   */
  @NonNull
  public final TextView itemText;

  private MaterialDropdownMenuItemLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView itemText) {
    this.rootView = rootView;
    this.itemText = itemText;
  }

  /**
   * The root view of the binding.
   */
  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of MaterialDropdownMenuItemLayoutBinding from the layout resource.
   * @param inflater the layout inflater
   * @return The inflated instance of MaterialDropdownMenuItemLayoutBinding
   */
  @NonNull
  public static MaterialDropdownMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of MaterialDropdownMenuItemLayoutBinding and attaches or binds it to the parent.
   * @param inflater the layout inflater
   * @param parent The parent for the inflated layout
   * @param attachToParent If true, attaches the inflated layout to the parent. Else, the binding is returned without attachment
   * @return The inflated instance of MaterialDropdownMenuItemLayoutBinding
   */
  @NonNull
  public static MaterialDropdownMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the TextView root itself.
    View root = inflater.inflate(R.layout.material_dropdown_menu_item_layout, parent, false);
    // Requesting attachment with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the view to a new instance of MaterialDropdownMenuItemLayoutBinding.
   * @param rootView the rootView for the view binding
   * @return The bound instance of MaterialDropdownMenuItemLayoutBinding or throws a NullPointerException
   */
  @NonNull
  public static MaterialDropdownMenuItemLayoutBinding bind(@NonNull View rootView) {
    // There are no children to look up, so a null root is the only failure checked. It is reported
    // under the name rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both arguments are the root. A root that is not a TextView throws ClassCastException.
    return new MaterialDropdownMenuItemLayoutBinding((TextView) rootView, (TextView) rootView);
  }
}
