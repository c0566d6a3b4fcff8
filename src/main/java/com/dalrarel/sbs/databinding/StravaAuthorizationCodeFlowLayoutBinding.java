/*
 * Holds typed references to the views of one inflated layout: a ConstraintLayout root and the
 * StravaButton child with ID stravaButton. The two inflate overloads inflate the layout resource
 * and hand the result to bind. bind looks up the child and throws a NullPointerException naming
 * the ID if it is absent; otherwise it returns a new binding, and it is the only shown caller of
 * the private constructor.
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

import com.dalrarel.sbs.R;
import com.dalrarel.sbs.ui.features.main.settings.activity_options.strava.StravaButton;

/**
 * The binding of the layout "strava_authorization_code_flow_layout".
 *
 * @see R.layout#strava_authorization_code_flow_layout
 *
 */
public final class StravaAuthorizationCodeFlowLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * the view{@link R.id#stravaButton}
     */
    @NonNull
    public final StravaButton stravaButton;

    private StravaAuthorizationCodeFlowLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull StravaButton stravaButton) {
        this.rootView = rootView;
        this.stravaButton = stravaButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StravaAuthorizationCodeFlowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StravaAuthorizationCodeFlowLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false makes the inflater return the layout's own root
        // rather than parent, so bind receives the view it expects; parent still supplies layout
        // parameters, and the root is attached by hand below.
        View root = inflater.inflate(R.layout.strava_authorization_code_flow_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StravaAuthorizationCodeFlowLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.stravaButton;
            StravaButton stravaButton = ViewBindings.findChildViewById(rootView, id);
            if (stravaButton == null) {
                break missingId;
            }

            return new StravaAuthorizationCodeFlowLayoutBinding((ConstraintLayout) rootView, stravaButton
             );
        }
        // Reached only via break missingId; id then holds the ID whose lookup returned null, and
        // its resource name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
