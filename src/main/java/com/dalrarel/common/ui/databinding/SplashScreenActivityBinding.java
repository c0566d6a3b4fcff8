/*
 * Binds the splash_screen_activity layout: inflate builds the tree, optionally attaches it to a
 * parent, and bind finds the single imageBg child before wrapping the ConstraintLayout root.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class SplashScreenActivityBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Background image found under R.id.imageBg; never null once the binding exists, since bind
     * throws when it is absent.
     */
    public final ImageView imageBg;

    private SplashScreenActivityBinding(ConstraintLayout rootView, ImageView imageBg) {
        this.rootView = rootView;
        this.imageBg = imageBg;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static SplashScreenActivityBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SplashScreenActivityBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; the root is added to it below when
        // attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.splash_screen_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SplashScreenActivityBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.imageBg;
            ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
            if (imageBg == null) {
                break missingId;
            }

            return new SplashScreenActivityBinding((ConstraintLayout) rootView, imageBg);
        }
        // Only reached when imageBg is missing; the numeric id is turned into its resource name so
        // the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
