/*
 * Binds presettings_shifters_view to a LinearLayout root, a LinearLayout holding content options,
 * and title and subtitle TextViews. The inflate overloads inflate the layout and pass its root to
 * bind. bind resolves the three children by id and returns a binding, or throws a
 * NullPointerException naming the first id that is absent.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class PresettingsShiftersViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as LinearLayout, so the view with this id must be a LinearLayout or a subclass, or the
     * assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout presettingsShiftersContentOptions;

    @NonNull
    public final TextView presettingsShiftersSubtitle;

    @NonNull
    public final TextView presettingsShiftersTitle;

    private PresettingsShiftersViewBinding(@NonNull LinearLayout rootView,
                                           @NonNull LinearLayout presettingsShiftersContentOptions,
                                           @NonNull TextView presettingsShiftersSubtitle, @NonNull TextView presettingsShiftersTitle) {
        this.rootView = rootView;
        this.presettingsShiftersContentOptions = presettingsShiftersContentOptions;
        this.presettingsShiftersSubtitle = presettingsShiftersSubtitle;
        this.presettingsShiftersTitle = presettingsShiftersTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PresettingsShiftersViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, the only combination that works
        // without a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PresettingsShiftersViewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches afterwards, so the returned binding wraps the layout's
        // own root. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.presettings_shifters_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PresettingsShiftersViewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // With only three lookups, the id reported on failure is the content-options, subtitle or
        // title id, checked in that order.
        missingId:
        {
            id = R.id.presettingsShiftersContentOptions;
            LinearLayout presettingsShiftersContentOptions = ViewBindings.findChildViewById(rootView, id);
            if (presettingsShiftersContentOptions == null) {
                break missingId;
            }

            id = R.id.presettingsShiftersSubtitle;
            TextView presettingsShiftersSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (presettingsShiftersSubtitle == null) {
                break missingId;
            }

            id = R.id.presettingsShiftersTitle;
            TextView presettingsShiftersTitle = ViewBindings.findChildViewById(rootView, id);
            if (presettingsShiftersTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast to succeed.
            return new PresettingsShiftersViewBinding((LinearLayout) rootView,
                    presettingsShiftersContentOptions, presettingsShiftersSubtitle,
                    presettingsShiftersTitle);
        }
        // The message is "Missing required view with ID: " followed by the resource name. For
        // example, it ends in id/presettingsShiftersTitle when only the title is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
