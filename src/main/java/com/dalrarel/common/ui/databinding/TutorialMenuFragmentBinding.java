/*
 * Binds the tutorial_menu_fragment layout, a ConstraintLayout with a toolbar include and a
 * FragmentContainerView for the menu. bind finds appToolbar and then menuFragmentContainer, wraps
 * the toolbar view in its own binding, and throws a NullPointerException naming the first id it
 * cannot find.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class TutorialMenuFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final AppToolbarLayoutBinding appToolbar;

    public final FragmentContainerView menuFragmentContainer;

    private TutorialMenuFragmentBinding(ConstraintLayout rootView,
            AppToolbarLayoutBinding appToolbar, FragmentContainerView menuFragmentContainer) {
        this.rootView = rootView;
        this.appToolbar = appToolbar;
        this.menuFragmentContainer = menuFragmentContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TutorialMenuFragmentBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TutorialMenuFragmentBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Attaching is done here instead of by the inflater; with attachToParent true, parent must
        // be non-null.
        View root = inflater.inflate(R.layout.tutorial_menu_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static TutorialMenuFragmentBinding bind(
            View rootView) {
        int id;
        // The labeled block is left by break with id set to the lookup that failed; the normal
        // path returns from inside it, so the lines after it run only on failure.
        missingId: {
            id = R.id.appToolbar;
            View appToolbar = ViewBindings.findChildViewById(rootView, id);
            if (appToolbar == null) {
                break missingId;
            }
            AppToolbarLayoutBinding binding_appToolbar = AppToolbarLayoutBinding.bind(appToolbar);

            id = R.id.menuFragmentContainer;
            // A child with this id that is not a FragmentContainerView fails this assignment with
            // a ClassCastException rather than reaching the null check.
            FragmentContainerView menuFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (menuFragmentContainer == null) {
                break missingId;
            }

            return new TutorialMenuFragmentBinding((ConstraintLayout) rootView, binding_appToolbar,
                    menuFragmentContainer);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
