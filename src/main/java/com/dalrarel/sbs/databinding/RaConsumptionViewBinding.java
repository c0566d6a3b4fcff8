/*
 * Binds ra_consumption_view to a ConstraintLayout root. The root holds two centre guidelines,
 * three consumption labels (high, low, mid), an image and a title. inflate inflates the layout and
 * forwards the root to bind. bind resolves seven children by id in field order and builds the
 * binding in one constructor call. Otherwise it leaves its labelled block and throws with the
 * resource name of the first child it did not find. A binding is therefore either complete or not
 * created at all.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class RaConsumptionViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a ConstraintLayout Guideline. bind requires both guidelines to be present even though
     * they serve only as anchors for constraints.
     */
    @NonNull
    public final Guideline guidelineCenterHorizontal;

    @NonNull
    public final Guideline guidelineCenterVertical;

    /**
     * bind checks the labels in the order high, low, mid. That order decides which id is reported
     * when more than one label is absent.
     */
    @NonNull
    public final TextView labelHighConsumption;

    @NonNull
    public final TextView labelLowConsumption;

    @NonNull
    public final TextView labelMidConsumption;

    @NonNull
    public final ImageView reImageConsumption;

    @NonNull
    public final TextView reTitleConsumption;

    /**
     * Private; bind is the only caller, and it passes only views it has already null-checked.
     */
    private RaConsumptionViewBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull Guideline guidelineCenterHorizontal, @NonNull Guideline guidelineCenterVertical,
                                     @NonNull TextView labelHighConsumption, @NonNull TextView labelLowConsumption,
                                     @NonNull TextView labelMidConsumption, @NonNull ImageView reImageConsumption,
                                     @NonNull TextView reTitleConsumption) {
        this.rootView = rootView;
        this.guidelineCenterHorizontal = guidelineCenterHorizontal;
        this.guidelineCenterVertical = guidelineCenterVertical;
        this.labelHighConsumption = labelHighConsumption;
        this.labelLowConsumption = labelLowConsumption;
        this.labelMidConsumption = labelMidConsumption;
        this.reImageConsumption = reImageConsumption;
        this.reTitleConsumption = reTitleConsumption;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RaConsumptionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RaConsumptionViewBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the inflater returns this layout's root; the
        // optional addView below then attaches it.
        View root = inflater.inflate(R.layout.ra_consumption_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RaConsumptionViewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // For example, if both guidelines are present and labelLowConsumption and
        // reTitleConsumption are missing, the block is left at labelLowConsumption. The message
        // names only that id.
        missingId:
        {
            id = R.id.guidelineCenterHorizontal;
            Guideline guidelineCenterHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCenterHorizontal == null) {
                break missingId;
            }

            id = R.id.guidelineCenterVertical;
            Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCenterVertical == null) {
                break missingId;
            }

            id = R.id.labelHighConsumption;
            TextView labelHighConsumption = ViewBindings.findChildViewById(rootView, id);
            if (labelHighConsumption == null) {
                break missingId;
            }

            id = R.id.labelLowConsumption;
            TextView labelLowConsumption = ViewBindings.findChildViewById(rootView, id);
            if (labelLowConsumption == null) {
                break missingId;
            }

            id = R.id.labelMidConsumption;
            TextView labelMidConsumption = ViewBindings.findChildViewById(rootView, id);
            if (labelMidConsumption == null) {
                break missingId;
            }

            id = R.id.reImageConsumption;
            ImageView reImageConsumption = ViewBindings.findChildViewById(rootView, id);
            if (reImageConsumption == null) {
                break missingId;
            }

            id = R.id.reTitleConsumption;
            TextView reTitleConsumption = ViewBindings.findChildViewById(rootView, id);
            if (reTitleConsumption == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the root must still be a
            // ConstraintLayout for the cast.
            return new RaConsumptionViewBinding((ConstraintLayout) rootView,
                    guidelineCenterHorizontal, guidelineCenterVertical, labelHighConsumption,
                    labelLowConsumption, labelMidConsumption, reImageConsumption,
                    reTitleConsumption);
        }
        // id holds whichever lookup failed last, which is the first missing view in check order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
