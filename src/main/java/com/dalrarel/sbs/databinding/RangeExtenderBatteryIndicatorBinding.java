/*
 * Binds range_extender_battery_indicator to a ConstraintLayout root. Besides plain views (two
 * guidelines, a horizontal line, and range and time labels), two children are included layouts.
 * bind finds each of these by id and wraps it in its own BatteryStatusWithProgressBarBinding, so
 * the fields expose nested bindings rather than views. The root itself also fills
 * infoEbikeContent. Both inflate overloads end in bind, which throws naming the first missing id.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.sbs.R;

public final class RangeExtenderBatteryIndicatorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Guideline guidelineCenterVertical;

    @NonNull
    public final Guideline guidelineHorizontalFirst;

    /**
     * Assigned from the root in bind, so it is the same object as rootView.
     */
    @NonNull
    public final ConstraintLayout infoEbikeContent;

    /**
     * A nested binding for an included layout; reach its inner views through this object, and the
     * included root via its getRoot.
     */
    @NonNull
    public final BatteryStatusWithProgressBarBinding infoEbikeIconBattery;

    /**
     * Built the same way as infoEbikeIconBattery, from the child with id infoEbikeIconRange.
     */
    @NonNull
    public final BatteryStatusWithProgressBarBinding infoEbikeIconRange;

    /**
     * Typed as plain View, so bind accepts any view class under this id.
     */
    @NonNull
    public final View lineHorizontal;

    @NonNull
    public final TextView tvRangeLabel;

    @NonNull
    public final TextView tvTimeLabel;

    private RangeExtenderBatteryIndicatorBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull Guideline guidelineCenterVertical, @NonNull Guideline guidelineHorizontalFirst,
                                                 @NonNull ConstraintLayout infoEbikeContent,
                                                 @NonNull BatteryStatusWithProgressBarBinding infoEbikeIconBattery,
                                                 @NonNull BatteryStatusWithProgressBarBinding infoEbikeIconRange,
                                                 @NonNull View lineHorizontal, @NonNull TextView tvRangeLabel, @NonNull TextView tvTimeLabel) {
        this.rootView = rootView;
        this.guidelineCenterVertical = guidelineCenterVertical;
        this.guidelineHorizontalFirst = guidelineHorizontalFirst;
        this.infoEbikeContent = infoEbikeContent;
        this.infoEbikeIconBattery = infoEbikeIconBattery;
        this.infoEbikeIconRange = infoEbikeIconRange;
        this.lineHorizontal = lineHorizontal;
        this.tvRangeLabel = tvRangeLabel;
        this.tvTimeLabel = tvTimeLabel;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RangeExtenderBatteryIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RangeExtenderBatteryIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the returned view is this layout's root rather than the
        // parent.
        View root = inflater.inflate(R.layout.range_extender_battery_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RangeExtenderBatteryIndicatorBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id for the error below.
        int id;
        // Order of checks: both guidelines, battery, range, line, range label, time label. The
        // first absent id is the one reported.
        missingId:
        {
            id = R.id.guidelineCenterVertical;
            Guideline guidelineCenterVertical = ViewBindings.findChildViewById(rootView, id);
            if (guidelineCenterVertical == null) {
                break missingId;
            }

            id = R.id.guidelineHorizontalFirst;
            Guideline guidelineHorizontalFirst = ViewBindings.findChildViewById(rootView, id);
            if (guidelineHorizontalFirst == null) {
                break missingId;
            }

            // Taken from the root without a lookup, so no id is recorded for it and the content
            // view cannot cause the missing-view error.
            ConstraintLayout infoEbikeContent = (ConstraintLayout) rootView;

            id = R.id.infoEbikeIconBattery;
            // Looked up as a plain View because it is handed to the nested binding's bind rather
            // than stored directly.
            View infoEbikeIconBattery = ViewBindings.findChildViewById(rootView, id);
            if (infoEbikeIconBattery == null) {
                break missingId;
            }
            // Runs only after the null check, so the nested bind receives a non-null view. Any
            // check on the included layout's own children happens inside that call.
            BatteryStatusWithProgressBarBinding binding_infoEbikeIconBattery = BatteryStatusWithProgressBarBinding.bind(infoEbikeIconBattery);

            id = R.id.infoEbikeIconRange;
            View infoEbikeIconRange = ViewBindings.findChildViewById(rootView, id);
            if (infoEbikeIconRange == null) {
                break missingId;
            }
            // Same pattern as the battery icon: null check first, then wrap the found view in its
            // own binding.
            BatteryStatusWithProgressBarBinding binding_infoEbikeIconRange = BatteryStatusWithProgressBarBinding.bind(infoEbikeIconRange);

            id = R.id.lineHorizontal;
            View lineHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (lineHorizontal == null) {
                break missingId;
            }

            id = R.id.tvRangeLabel;
            TextView tvRangeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvRangeLabel == null) {
                break missingId;
            }

            id = R.id.tvTimeLabel;
            TextView tvTimeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTimeLabel == null) {
                break missingId;
            }

            // The constructor receives the nested bindings, not the raw included views.
            return new RangeExtenderBatteryIndicatorBinding((ConstraintLayout) rootView,
                    guidelineCenterVertical, guidelineHorizontalFirst, infoEbikeContent,
                    binding_infoEbikeIconBattery, binding_infoEbikeIconRange, lineHorizontal,
                    tvRangeLabel, tvTimeLabel);
        }
        // Only the lookups in this method set id; a failure inside a nested bind does not reach
        // this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
