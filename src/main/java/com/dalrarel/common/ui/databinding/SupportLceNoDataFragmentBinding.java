/*
 * Binds the support_lce_no_data_fragment layout, a NestedScrollView root with an image, a message
 * and a title. bind checks them in that order and throws a NullPointerException naming the first
 * absent id; SupportLceFragmentBinding relies on it for its noDataView include.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class SupportLceNoDataFragmentBinding implements ViewBinding {
    private final NestedScrollView rootView;

    /**
     * image, message and title are non-null once built, since bind throws rather than leaving one
     * unset.
     */
    public final ImageView image;

    public final TextView message;

    public final TextView title;

    private SupportLceNoDataFragmentBinding(NestedScrollView rootView, ImageView image,
            TextView message, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.message = message;
        this.title = title;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static SupportLceNoDataFragmentBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SupportLceNoDataFragmentBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params; the root is attached below when requested, which needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.support_lce_no_data_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SupportLceNoDataFragmentBinding bind(
            View rootView) {
        // Each lookup leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root cast comes after all lookups, so a wrong root type is only detected once
            // every child has been found.
            return new SupportLceNoDataFragmentBinding((NestedScrollView) rootView, image, message,
                    title);
        }
        // For example, when only message is absent, image passes and the thrown message names
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
