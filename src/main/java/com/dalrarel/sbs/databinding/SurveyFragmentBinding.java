/*
 * Binds a fragment layout made of a ConstraintLayout root, an included toolbar wrapped in its own
 * AppToolbarLayoutBinding, two guidelines and a FragmentContainerView. inflate creates the layout
 * and bind assembles the binding. bind checks the toolbar first, then the guidelines, then the
 * container, and throws a NullPointerException that names the first ID not found.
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
 * The binding of the layout "survey_fragment".
 *
 * @see R.layout#survey_fragment
 *
 */
public final class SurveyFragmentBinding implements ViewBinding {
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

    private SurveyFragmentBinding(@NonNull ConstraintLayout rootView,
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
    public static SurveyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SurveyFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the inflated root instead of parent, which is the
        // view bind must receive; attaching is done separately when requested.
        View root = inflater.inflate(R.layout.survey_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SurveyFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Found as a plain View because it is then passed to AppToolbarLayoutBinding.bind,
            // whose result is stored in appToolbar. Exceptions from that call are not caught here
            // and so bypass the missing-ID message below.
            id = R.id.appToolbar;
            View appToolbar = ViewBindings.findChildViewById(rootView, id);
            if (appToolbar == null) {
                break missingId;
            }
            AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

            // The guideline lookups run only after the toolbar binding was created, so a missing
            // toolbar is reported even when later views are also absent.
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

            // The root is cast to ConstraintLayout to match getRoot's return type; any other root
            // type would throw ClassCastException.
            return new SurveyFragmentBinding((ConstraintLayout) rootView, binding_appToolbar,
                    guidelineEnd, guidelineStart, webViewContent);
        }
        // id still holds the ID of the failed lookup, for example R.id.webViewContent if only the
        // container was missing, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
