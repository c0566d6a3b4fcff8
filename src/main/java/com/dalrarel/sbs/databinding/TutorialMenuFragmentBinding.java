/*
 * Binds a menu screen layout: a ConstraintLayout root with an included toolbar, held as an
 * AppToolbarLayoutBinding, and a FragmentContainerView with ID menuFragmentContainer. The two
 * inflate overloads inflate the layout and call bind. bind resolves the toolbar and then the
 * container, returning a binding only when both exist.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.databinding.AppToolbarLayoutBinding;
import com.dalrarel.sbs.R;

/**
 * The binding of the layout "tutorial_menu_fragment".
 *
 * @see R.layout#tutorial_menu_fragment
 *
 */
public final class TutorialMenuFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * the view{@link R.id#appToolbar}
     */
    @NonNull
    public final AppToolbarLayoutBinding appToolbar;

    /**
     * the view{@link R.id#menuFragmentContainer}
     */
    @NonNull
    public final FragmentContainerView menuFragmentContainer;

    private TutorialMenuFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppToolbarLayoutBinding appToolbar,
            @NonNull FragmentContainerView menuFragmentContainer) {
        this.rootView = rootView;
        this.appToolbar = appToolbar;
        this.menuFragmentContainer = menuFragmentContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TutorialMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TutorialMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here whatever attachToParent says, so the returned view is the layout
        // root and bind is given the right view; the root joins parent afterwards only when
        // requested.
        View root = inflater.inflate(R.layout.tutorial_menu_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TutorialMenuFragmentBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appToolbar;
            // Checked before the container: if both are missing, the exception names appToolbar,
            // since the break happens at the first null.
            View appToolbar = ViewBindings.findChildViewById(rootView, id);
            if (appToolbar == null) {
                break missingId;
            }
            AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

            // Reached only after the toolbar binding exists; a null here breaks out with id set to
            // menuFragmentContainer.
            id = R.id.menuFragmentContainer;
            FragmentContainerView menuFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (menuFragmentContainer == null) {
                break missingId;
            }

            return new TutorialMenuFragmentBinding((ConstraintLayout) rootView, binding_appToolbar,
                    menuFragmentContainer);
        }
        // getResourceName turns the numeric ID into a readable name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
