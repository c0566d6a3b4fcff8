/*
 * Binds the tutorial_detail_fragment layout: a ConstraintLayout with a toolbar include, two
 * guidelines and a FragmentContainerView for the page content. inflate builds the tree and
 * optionally attaches it, then bind finds appToolbar, guidelineEnd, guidelineStart and
 * webViewContent in that order. The toolbar view is wrapped in its own binding as soon as it is
 * found, and a NullPointerException names the first id that is absent.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class TutorialDetailFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppToolbarLayoutBinding appToolbar;

    /**
     * Guidelines are looked up like any other child, so removing one from the layout makes bind
     * throw.
     */
    public final Guideline guidelineEnd;

    public final Guideline guidelineStart;

    /**
     * FragmentContainerView found under R.id.webViewContent; this class only holds the reference
     * and puts nothing in it.
     */
    public final FragmentContainerView webViewContent;

    private TutorialDetailFragmentBinding(ConstraintLayout rootView,
            AppToolbarLayoutBinding appToolbar, Guideline guidelineEnd, Guideline guidelineStart,
            FragmentContainerView webViewContent) {
        this.rootView = rootView;
        this.appToolbar = appToolbar;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.webViewContent = webViewContent;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TutorialDetailFragmentBinding inflate(
            LayoutInflater inflater) {
        // Inflates without a parent, so the root keeps no container layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    public static TutorialDetailFragmentBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tutorial_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TutorialDetailFragmentBinding bind(
            View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.appToolbar;
            View appToolbar = ViewBindings.findChildViewById(rootView, id);
            if (appToolbar == null) {
                break missingId;
            }
            // Built before the guideline lookups, so a failure inside the toolbar binding stops
            // bind before guidelineEnd is checked.
            AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

            id = R.id.guidelineEnd;
            Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
            if (guidelineEnd == null) {
                break missingId;
            }

            id = R.id.guidelineStart;
            Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
            if (guidelineStart == null) {
                break missingId;
            }

            id = R.id.webViewContent;
            FragmentContainerView webViewContent = ViewBindings.findChildViewById(rootView, id);
            if (webViewContent == null) {
                break missingId;
            }

            return new TutorialDetailFragmentBinding((ConstraintLayout) rootView,
                    binding_appToolbar, guidelineEnd, guidelineStart, webViewContent);
        }
        // For example, with guidelineEnd present but guidelineStart absent, the message names
        // guidelineStart.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
