/*
 * Gives typed access to a detail screen's views: a ConstraintLayout root, a toolbar exposed
 * through a nested AppToolbarLayoutBinding, start and end guidelines, and a FragmentContainerView
 * with ID webViewContent. Callers create an instance through inflate, which inflates the layout
 * resource, or through bind on an already inflated root. bind verifies four IDs in turn and throws
 * a NullPointerException with the first missing ID's resource name. Only a fully resolved set of
 * views reaches the private constructor.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.databinding.AppToolbarLayoutBinding;
import com.dalrarel.sbs.R;

/**
 * The binding of the layout "tutorial_detail_fragment".
 *
 * @see R.layout#tutorial_detail_fragment
 *
 */
public final class TutorialDetailFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * the view{@link R.id#appToolbar}
     */
    @NonNull
    public final AppToolbarLayoutBinding appToolbar;

    /**
     * the view{@link R.id#guidelineEnd}
     */
    @NonNull
    public final Guideline guidelineEnd;

    /**
     * the view{@link R.id#guidelineStart}
     */
    @NonNull
    public final Guideline guidelineStart;

    /**
     * the view{@link R.id#webViewContent}
     */
    @NonNull
    public final FragmentContainerView webViewContent;

    private TutorialDetailFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppToolbarLayoutBinding appToolbar, @NonNull Guideline guidelineEnd,
            @NonNull Guideline guidelineStart, @NonNull FragmentContainerView webViewContent) {
        this.rootView = rootView;
        this.appToolbar = appToolbar;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.webViewContent = webViewContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorialDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TutorialDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater must return the layout root, not the parent, because bind searches beneath
        // the view it is given. For that reason attachment is never delegated to inflate and is
        // done with addView instead.
        View root = inflater.inflate(R.layout.tutorial_detail_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorialDetailFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Unlike the other children, the toolbar is kept as a binding rather than a view: the
            // found View is wrapped by AppToolbarLayoutBinding.bind, and a failure inside that
            // call propagates as is.
            id = R.id.appToolbar;
            View appToolbar = ViewBindings.findChildViewById(rootView, id);
            if (appToolbar == null) {
                break missingId;
            }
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

            // This is the last required child. When it is absent, id equals R.id.webViewContent as
            // control leaves the block, and the exception text names it.
            id = R.id.webViewContent;
            FragmentContainerView webViewContent = ViewBindings.findChildViewById(rootView, id);
            if (webViewContent == null) {
                break missingId;
            }

            return new TutorialDetailFragmentBinding((ConstraintLayout) rootView, binding_appToolbar,
                    guidelineEnd, guidelineStart, webViewContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
