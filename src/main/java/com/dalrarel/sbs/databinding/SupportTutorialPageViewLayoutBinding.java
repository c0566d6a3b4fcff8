/*
 * Binds the page layout of a support tutorial: a ConstraintLayout root holding two FrameLayouts,
 * four Guidelines, two Buttons, an ImageView and a TextView, each kept in a final field. Callers
 * either inflate the layout through one of the two inflate overloads or hand an existing root to
 * bind. bind checks the ten child IDs one after another and constructs the binding only when every
 * lookup succeeds, so a binding built here never holds a null view. A missing ID ends in a
 * NullPointerException carrying that ID's resource name.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

/**
 * The binding of the layout "support_tutorial_page_view_layout".
 *
 * @see R.layout#support_tutorial_page_view_layout
 *
 */
public final class SupportTutorialPageViewLayoutBinding implements ViewBinding {
    /**
     * The layout's top-level view, returned by getRoot. It is not among the ten looked-up children
     * and is obtained by casting the view given to bind.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * the view{@link R.id#contentHolderFrameLayout}
     */
    @NonNull
    public final FrameLayout contentHolderFrameLayout;

    /**
     * the view{@link R.id#horizontalBottomGuideline}
     */
    @NonNull
    public final Guideline horizontalBottomGuideline;

    /**
     * the view{@link R.id#horizontalTopGuideline}
     */
    @NonNull
    public final Guideline horizontalTopGuideline;

    /**
     * the view{@link R.id#layerFrameLayout}
     */
    @NonNull
    public final FrameLayout layerFrameLayout;

    /**
     * the view{@link R.id#pageBackButton}
     */
    @NonNull
    public final Button pageBackButton;

    /**
     * the view{@link R.id#pageButton}
     */
    @NonNull
    public final Button pageButton;

    /**
     * the view{@link R.id#pageImageView}
     */
    @NonNull
    public final ImageView pageImageView;

    /**
     * the view{@link R.id#pageTitleTextView}
     */
    @NonNull
    public final TextView pageTitleTextView;

    /**
     * the view{@link R.id#verticalLeftGuideline}
     */
    @NonNull
    public final Guideline verticalLeftGuideline;

    /**
     * the view{@link R.id#verticalRightGuideline}
     */
    @NonNull
    public final Guideline verticalRightGuideline;

    /**
     * Private: bind is the only shown path to a new instance, and it calls this only after all ten
     * lookups have returned non-null views.
     */
    private SupportTutorialPageViewLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout contentHolderFrameLayout, @NonNull Guideline horizontalBottomGuideline,
            @NonNull Guideline horizontalTopGuideline, @NonNull FrameLayout layerFrameLayout,
            @NonNull Button pageBackButton, @NonNull Button pageButton, @NonNull ImageView pageImageView,
            @NonNull TextView pageTitleTextView, @NonNull Guideline verticalLeftGuideline,
            @NonNull Guideline verticalRightGuideline) {
        this.rootView = rootView;
        this.contentHolderFrameLayout = contentHolderFrameLayout;
        this.horizontalBottomGuideline = horizontalBottomGuideline;
        this.horizontalTopGuideline = horizontalTopGuideline;
        this.layerFrameLayout = layerFrameLayout;
        this.pageBackButton = pageBackButton;
        this.pageButton = pageButton;
        this.pageImageView = pageImageView;
        this.pageTitleTextView = pageTitleTextView;
        this.verticalLeftGuideline = verticalLeftGuideline;
        this.verticalRightGuideline = verticalRightGuideline;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SupportTutorialPageViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; the caller must add the returned root to a view hierarchy
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SupportTutorialPageViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false lets the inflater build layout parameters for the root
        // from parent, yet it still returns the root itself. Attaching here would make it return
        // parent, and bind would then search the wrong view.
        View root = inflater.inflate(R.layout.support_tutorial_page_view_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SupportTutorialPageViewLayoutBinding bind(@NonNull View rootView) {
        // id is declared outside the labeled block so that its last value survives the break and
        // can be named in the exception.
        int id;
        missingId: {
            // Lookups run in the order the fields are declared, and the first null stops the
            // search, so later views are not checked. For example, with pageButton missing, the
            // remaining lookups are skipped and the message names pageButton even if others are
            // also missing.
            id = R.id.contentHolderFrameLayout;
            FrameLayout contentHolderFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentHolderFrameLayout == null) {
                break missingId;
            }

            id = R.id.horizontalBottomGuideline;
            Guideline horizontalBottomGuideline = ViewBindings.findChildViewById(rootView, id);
            if (horizontalBottomGuideline == null) {
                break missingId;
            }

            id = R.id.horizontalTopGuideline;
            Guideline horizontalTopGuideline = ViewBindings.findChildViewById(rootView, id);
            if (horizontalTopGuideline == null) {
                break missingId;
            }

            id = R.id.layerFrameLayout;
            FrameLayout layerFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (layerFrameLayout == null) {
                break missingId;
            }

            id = R.id.pageBackButton;
            Button pageBackButton = ViewBindings.findChildViewById(rootView, id);
            if (pageBackButton == null) {
                break missingId;
            }

            id = R.id.pageButton;
            Button pageButton = ViewBindings.findChildViewById(rootView, id);
            if (pageButton == null) {
                break missingId;
            }

            id = R.id.pageImageView;
            ImageView pageImageView = ViewBindings.findChildViewById(rootView, id);
            if (pageImageView == null) {
                break missingId;
            }

            id = R.id.pageTitleTextView;
            TextView pageTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (pageTitleTextView == null) {
                break missingId;
            }

            id = R.id.verticalLeftGuideline;
            Guideline verticalLeftGuideline = ViewBindings.findChildViewById(rootView, id);
            if (verticalLeftGuideline == null) {
                break missingId;
            }

            id = R.id.verticalRightGuideline;
            Guideline verticalRightGuideline = ViewBindings.findChildViewById(rootView, id);
            if (verticalRightGuideline == null) {
                break missingId;
            }

            // The cast assumes the root is a ConstraintLayout; any other root type throws
            // ClassCastException here, after all child lookups have succeeded.
            return new SupportTutorialPageViewLayoutBinding((ConstraintLayout) rootView,
                    contentHolderFrameLayout, horizontalBottomGuideline, horizontalTopGuideline,
                    layerFrameLayout, pageBackButton, pageButton, pageImageView, pageTitleTextView,
                    verticalLeftGuideline, verticalRightGuideline);
        }
        // Resolves the numeric ID to its package:type/name form for the message; control reaches
        // this point only after a failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
