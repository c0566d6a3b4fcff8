/*
 * Binds the support_lce_error_fragment layout, whose root is a NestedScrollView holding an image,
 * a message, a retry button and a title. bind checks the children in the order image, message,
 * retry, title and throws a NullPointerException naming the first absent id. The scroll view needs
 * no lookup because it is the root. SupportLceFragmentBinding calls this bind on its included
 * error view, so these rules also hold there.
 */
package com.dalrarel.common.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.R;

public final class SupportLceErrorFragmentBinding implements ViewBinding {
    private final NestedScrollView rootView;

    public final ImageView image;

    public final TextView message;

    public final Button retry;

    /**
     * Same object as rootView, exposed publicly while rootView is private and reachable only
     * through getRoot.
     */
    public final NestedScrollView scrollView;

    public final TextView title;

    private SupportLceErrorFragmentBinding(NestedScrollView rootView, ImageView image,
            TextView message, Button retry, NestedScrollView scrollView, TextView title) {
        this.rootView = rootView;
        this.image = image;
        this.message = message;
        this.retry = retry;
        this.scrollView = scrollView;
        this.title = title;
    }

    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }

    public static SupportLceErrorFragmentBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SupportLceErrorFragmentBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; attaching, if requested, happens next and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.support_lce_error_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SupportLceErrorFragmentBinding bind(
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

            id = R.id.retry;
            Button retry = ViewBindings.findChildViewById(rootView, id);
            if (retry == null) {
                break missingId;
            }

            // The root view itself is the scroll view.
            NestedScrollView scrollView = (NestedScrollView) rootView;

            // The title is checked after the root is cast, so a wrong root type raises a
            // ClassCastException before a missing title can be reported.
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new SupportLceErrorFragmentBinding((NestedScrollView) rootView, image, message,
                    retry, scrollView, title);
        }
        // If image and title are both missing, the message names image, since it is checked first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
