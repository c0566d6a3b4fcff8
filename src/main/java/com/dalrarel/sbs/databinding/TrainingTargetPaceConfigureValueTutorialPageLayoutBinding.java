/*
 * Binds a small tutorial page layout whose FrameLayout root contains a MaterialNumberPickerText
 * with ID targetPaceNumberPickerView. Both inflate overloads inflate the layout and delegate to
 * bind, which either finds that picker and builds the binding or throws a NullPointerException
 * naming the ID.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrarel.common.ui.core.platform.component.material.MaterialNumberPickerText;
import com.dalrarel.sbs.R;

/**
 * The binding of the layout "training_target_pace_configure_value_tutorial_page_layout".
 *
 * @see R.layout#training_target_pace_configure_value_tutorial_page_layout
 *
 */
public final class TrainingTargetPaceConfigureValueTutorialPageLayoutBinding implements ViewBinding {
    /**
     * The layout root returned by getRoot. It is typed as FrameLayout, so the cast in bind
     * requires the root to be one.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * the view{@link R.id#targetPaceNumberPickerView}
     */
    @NonNull
    public final MaterialNumberPickerText targetPaceNumberPickerView;

    private TrainingTargetPaceConfigureValueTutorialPageLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull MaterialNumberPickerText targetPaceNumberPickerView) {
        this.rootView = rootView;
        this.targetPaceNumberPickerView = targetPaceNumberPickerView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrainingTargetPaceConfigureValueTutorialPageLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrainingTargetPaceConfigureValueTutorialPageLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that the result is the layout's root even when parent is
        // given. parent is used only for layout parameters, and adding the root is left to the
        // check below.
        View root = inflater.inflate(R.layout.training_target_pace_configure_value_tutorial_page_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrainingTargetPaceConfigureValueTutorialPageLayoutBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The picker is the layout's one required child. If the lookup returns null, the break
            // skips construction and the resource name of this ID is reported.
            id = R.id.targetPaceNumberPickerView;
            MaterialNumberPickerText targetPaceNumberPickerView = ViewBindings.findChildViewById(rootView, id);
            if (targetPaceNumberPickerView == null) {
                break missingId;
            }

            return new TrainingTargetPaceConfigureValueTutorialPageLayoutBinding((FrameLayout) rootView,
                    targetPaceNumberPickerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
