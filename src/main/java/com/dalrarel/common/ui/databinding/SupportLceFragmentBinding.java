/*
 * Binds the support_lce_fragment layout, a ConstraintLayout holding a toolbar, a content
 * FrameLayout and two included screens for the error and no-data states. bind finds each include
 * by id and hands it to the matching nested binding, so the result is either complete or not built
 * at all. The order is appToolbar, contentView, errorView, noDataView, and each nested bind runs
 * right after its view is found.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class SupportLceFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppToolbarLayoutBinding appToolbar;

    public final FrameLayout contentView;

    /**
     * Nested binding whose root is the view under R.id.errorView; its image, message, retry and
     * title are all present once this object exists.
     */
    public final SupportLceErrorFragmentBinding errorView;

    public final SupportLceNoDataFragmentBinding noDataView;

    private SupportLceFragmentBinding(ConstraintLayout rootView, AppToolbarLayoutBinding appToolbar,
            FrameLayout contentView, SupportLceErrorFragmentBinding errorView,
            SupportLceNoDataFragmentBinding noDataView) {
        this.rootView = rootView;
        this.appToolbar = appToolbar;
        this.contentView = contentView;
        this.errorView = errorView;
        this.noDataView = noDataView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SupportLceFragmentBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SupportLceFragmentBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.support_lce_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SupportLceFragmentBinding bind(View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.appToolbar;
            View appToolbar = ViewBindings.findChildViewById(rootView, id);
            if (appToolbar == null) {
                break missingId;
            }
            AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

            id = R.id.contentView;
            FrameLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.errorView;
            View errorView = ViewBindings.findChildViewById(rootView, id);
            if (errorView == null) {
                break missingId;
            }
            // SupportLceErrorFragmentBinding.bind casts this view to NestedScrollView and looks up
            // its own children, so a title missing inside the error include throws with the title
            // id before noDataView is even checked.
            SupportLceErrorFragmentBinding binding_errorView = SupportLceErrorFragmentBinding.bind(errorView);

            id = R.id.noDataView;
            View noDataView = ViewBindings.findChildViewById(rootView, id);
            if (noDataView == null) {
                break missingId;
            }
            // The no-data include must likewise be a NestedScrollView with image, message and
            // title children.
            SupportLceNoDataFragmentBinding binding_noDataView = SupportLceNoDataFragmentBinding.bind(noDataView);

            return new SupportLceFragmentBinding((ConstraintLayout) rootView, binding_appToolbar,
                    contentView, binding_errorView, binding_noDataView);
        }
        // Only ids looked up in this method reach this line; a child missing inside a nested
        // include is reported by that binding's own bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
