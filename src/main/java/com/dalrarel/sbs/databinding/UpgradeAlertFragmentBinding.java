/*
 * Binds an upgrade alert layout: a ConstraintLayout root that is also exposed as contentBoard, an
 * included toolbar held as an AppToolbarLayoutBinding, and a ViewPager2 with ID viewPagerBoard.
 * inflate creates the layout, and bind resolves the toolbar, reuses the root, then looks up the
 * pager. bind throws a NullPointerException naming the first missing ID.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dalrarel.common.ui.databinding.AppToolbarLayoutBinding;
import com.dalrarel.sbs.R;

/**
 * The binding of the layout "upgrade_alert_fragment".
 *
 * @see R.layout#upgrade_alert_fragment
 *
 */
public final class UpgradeAlertFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * the view{@link R.id#appToolbar}
     */
    @NonNull
    public final AppToolbarLayoutBinding appToolbar;

    /**
     * the view{@link R.id#contentBoard}
     */
    @NonNull
    public final ConstraintLayout contentBoard;

    /**
     * the view{@link R.id#viewPagerBoard}
     */
    @NonNull
    public final ViewPager2 viewPagerBoard;

    private UpgradeAlertFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppToolbarLayoutBinding appToolbar, @NonNull ConstraintLayout contentBoard,
            @NonNull ViewPager2 viewPagerBoard) {
        this.rootView = rootView;
        this.appToolbar = appToolbar;
        this.contentBoard = contentBoard;
        this.viewPagerBoard = viewPagerBoard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UpgradeAlertFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UpgradeAlertFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached so that the inflater returns it rather than parent. bind
        // needs that root to search its children, and attachment follows only if requested.
        View root = inflater.inflate(R.layout.upgrade_alert_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UpgradeAlertFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appToolbar;
            View appToolbar = ViewBindings.findChildViewById(rootView, id);
            if (appToolbar == null) {
                break missingId;
            }
            AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

            // contentBoard is not searched for: the root itself fills this field, so contentBoard
            // and getRoot return the same view, and no missing-ID error can arise for it.
            ConstraintLayout contentBoard = (ConstraintLayout) rootView;

            id = R.id.viewPagerBoard;
            // Only two lookups in this bind can come back null, the toolbar and this pager. A null
            // pager sends control to the throw with id still set to viewPagerBoard.
            ViewPager2 viewPagerBoard = ViewBindings.findChildViewById(rootView, id);
            if (viewPagerBoard == null) {
                break missingId;
            }

            return new UpgradeAlertFragmentBinding((ConstraintLayout) rootView, binding_appToolbar,
                    contentBoard, viewPagerBoard);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
