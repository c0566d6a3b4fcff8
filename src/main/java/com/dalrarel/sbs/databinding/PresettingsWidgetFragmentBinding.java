/*
 * Binds presettings_widget_fragment to a ConstraintLayout root, a lines ImageView and a subtitle
 * TextView. The root is exposed a second time as presettingsWidgetContent, because bind takes that
 * field from the root itself instead of looking it up. inflate feeds the inflated root to bind,
 * which throws naming the first missing child.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class PresettingsWidgetFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, since bind assigns the root view to it; changes made through either
     * field affect one view.
     */
    @NonNull
    public final ConstraintLayout presettingsWidgetContent;

    @NonNull
    public final ImageView presettingsWidgetLinesIV;

    @NonNull
    public final TextView presettingsWidgetSubtitle;

    private PresettingsWidgetFragmentBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout presettingsWidgetContent, @NonNull ImageView presettingsWidgetLinesIV,
                                             @NonNull TextView presettingsWidgetSubtitle) {
        this.rootView = rootView;
        this.presettingsWidgetContent = presettingsWidgetContent;
        this.presettingsWidgetLinesIV = presettingsWidgetLinesIV;
        this.presettingsWidgetSubtitle = presettingsWidgetSubtitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PresettingsWidgetFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PresettingsWidgetFragmentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater derive layout params without attaching;
        // addView below attaches only on request.
        View root = inflater.inflate(R.layout.presettings_widget_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PresettingsWidgetFragmentBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        missingId:
        {
            // No lookup and no null check here: the content view is the root, so only the cast can
            // fail, with ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout presettingsWidgetContent = (ConstraintLayout) rootView;

            id = R.id.presettingsWidgetLinesIV;
            ImageView presettingsWidgetLinesIV = ViewBindings.findChildViewById(rootView, id);
            if (presettingsWidgetLinesIV == null) {
                break missingId;
            }

            id = R.id.presettingsWidgetSubtitle;
            TextView presettingsWidgetSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (presettingsWidgetSubtitle == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as presettingsWidgetContent.
            return new PresettingsWidgetFragmentBinding((ConstraintLayout) rootView,
                    presettingsWidgetContent, presettingsWidgetLinesIV, presettingsWidgetSubtitle);
        }
        // Only a missing lines image or subtitle can lead here, since the content field needs no
        // lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
