/*
 * Binds the splash_fragment layout, which exposes only its ConstraintLayout root: inflate builds
 * the tree, optionally attaches it to a parent, and bind wraps the root with no child lookups.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalrarel.common.ui.R;

public final class SplashFragmentBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    private SplashFragmentBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SplashFragmentBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SplashFragmentBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.splash_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SplashFragmentBinding bind(View rootView) {
        // With no children to look up, this null check is the only validation; a root that is not
        // a ConstraintLayout fails the cast below instead.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new SplashFragmentBinding((ConstraintLayout) rootView);
    }
}
