/*
 * Binds the support_material_menu_item_layout, whose root is itself the menu item: bind needs no
 * child lookup and only checks for null and casts the root to MaterialListItem.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dalrarel.common.ui.R;
import com.dalrarel.common.ui.core.platform.component.material.MaterialListItem;

public final class SupportMaterialMenuItemLayoutBinding implements ViewBinding {
    private final MaterialListItem rootView;

    /**
     * Same object as rootView, so changing menuItem changes the view getRoot returns.
     */
    public final MaterialListItem menuItem;

    private SupportMaterialMenuItemLayoutBinding(MaterialListItem rootView,
            MaterialListItem menuItem) {
        this.rootView = rootView;
        this.menuItem = menuItem;
    }

    @Override
    public MaterialListItem getRoot() {
        return rootView;
    }

    public static SupportMaterialMenuItemLayoutBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SupportMaterialMenuItemLayoutBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the root is added to parent below, so parent must then be
        // non-null.
        View root = inflater.inflate(R.layout.support_material_menu_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SupportMaterialMenuItemLayoutBinding bind(
            View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Cast rather than looked up, so a root of another type fails here with a
        // ClassCastException.
        MaterialListItem menuItem = (MaterialListItem) rootView;

        return new SupportMaterialMenuItemLayoutBinding((MaterialListItem) rootView, menuItem);
    }
}
