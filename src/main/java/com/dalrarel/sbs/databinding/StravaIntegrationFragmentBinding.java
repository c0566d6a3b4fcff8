/*
 * Binds the views of a fragment layout whose root is a ConstraintLayout: a vertical guideline, a
 * Button, an ImageView, and the root again under a second name. inflate creates the layout and
 * passes its root to bind. bind looks up each child in a fixed order and either builds the binding
 * or throws a NullPointerException naming the first ID it could not find.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

/**
 * The binding of the layout "strava_integration_fragment".
 *
 * @see R.layout#strava_integration_fragment
 *
 */
public final class StravaIntegrationFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot; it is the same object as stravaHomeConstraintLayout, since bind passes
     * rootView for both.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * the view{@link R.id#guidelineCenterVertical}
     */
    @NonNull
    public final Guideline guidelineCenterVertical;

    /**
     * the view{@link R.id#stravaHomeButton}
     */
    @NonNull
    public final Button stravaHomeButton;

    /**
     * the view{@link R.id#stravaHomeConstraintLayout}
     */
    @NonNull
    public final ConstraintLayout stravaHomeConstraintLayout;

    /**
     * the view{@link R.id#stravaIV}
     */
    @NonNull
    public final ImageView stravaIV;

    private StravaIntegrationFragmentBinding(@NonNull ConstraintLayout rootView,
            @NonNull Guideline guidelineCenterVertical, @NonNull Button stravaHomeButton,
            @NonNull ConstraintLayout stravaHomeConstraintLayout, @NonNull ImageView stravaIV) {
        this.rootView = rootView;
        this.guidelineCenterVertical = guidelineCenterVertical;
        this.stravaHomeButton = stravaHomeButton;
        this.stravaHomeConstraintLayout = stravaHomeConstraintLayout;
        this.stravaIV = stravaIV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StravaIntegrationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StravaIntegrationFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is not forwarded: with true the inflater would return parent itself, and
        // bind would search the wrong view. Here the root is added to parent only after inflation.
        View root = inflater.inflate(R.layout.strava_integration_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StravaIntegrationFragmentBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes its ID into id before searching, so a break leaves id naming the view
        // that was missing. For example, if the guideline and button are found but stravaIV is
        // not, the exception names stravaIV.
        missingId: {
            id = R.id.guidelineCenterVertical;
            Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCenterVertical == null) {
                break missingId;
            }

            id = R.id.stravaHomeButton;
            Button stravaHomeButton = ViewBindings.findChildViewById(rootView, id);
            if (stravaHomeButton == null) {
                break missingId;
            }

            // This field is not looked up; the root view itself fills it. The cast throws
            // ClassCastException if the root is another view type.
            ConstraintLayout stravaHomeConstraintLayout = (ConstraintLayout) rootView;

            id = R.id.stravaIV;
            ImageView stravaIV = ViewBindings.findChildViewById(rootView, id);
            if (stravaIV == null) {
                break missingId;
            }

            return new StravaIntegrationFragmentBinding((ConstraintLayout) rootView, guidelineCenterVertical,
                    stravaHomeButton, stravaHomeConstraintLayout, stravaIV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
