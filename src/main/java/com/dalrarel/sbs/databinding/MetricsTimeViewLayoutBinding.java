/*
 * Binds a layout whose root view is itself a TextView. inflate builds the view from
 * R.layout.metrics_time_view_layout and passes the root to bind, which casts it and stores it.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.dalrarel.sbs.R;

public final class MetricsTimeViewLayoutBinding implements ViewBinding {
    private final TextView rootView;

    /**
     * The same object as rootView, because bind passes the single cast root for both; it is never
     * null after bind returns.
     */
    public final TextView timeViewValueTextView;

    private MetricsTimeViewLayoutBinding(
            TextView rootView,
            TextView timeViewValueTextView
    ) {
        this.rootView = rootView;
        this.timeViewValueTextView = timeViewValueTextView;
    }

    @Override
    public TextView getRoot() {
        return rootView;
    }

    public static MetricsTimeViewLayoutBinding inflate(LayoutInflater inflater) {
        return MetricsTimeViewLayoutBinding.inflate(inflater, null, false);
    }

    public static MetricsTimeViewLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.metrics_time_view_layout, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return MetricsTimeViewLayoutBinding.bind(root);
    }

    public static MetricsTimeViewLayoutBinding bind(View rootView) {
        if (rootView == null) {
           NullPointerException nullPointerException = new NullPointerException("rootView");
           throw nullPointerException;
        }
        // A root that is not a TextView throws ClassCastException here.
        TextView timeViewValueTextView = (TextView) rootView;
        return new MetricsTimeViewLayoutBinding((TextView)rootView,
                timeViewValueTextView);
    }
}
