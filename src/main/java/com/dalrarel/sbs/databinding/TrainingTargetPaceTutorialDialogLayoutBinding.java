/*
 * Binds a dialog layout whose only exposed view is its FrameLayout root, which also serves as
 * trainingTargetPaceTutorialContainer. inflate creates the layout and passes its root to bind.
 * bind performs no child lookups, so it fails only on a null view or on a root that is not a
 * FrameLayout.
 */
package com.dalrarel.sbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalrarel.sbs.R;

/**
 * The binding of the layout "training_target_pace_tutorial_dialog_layout".
 *
 * @see R.layout#training_target_pace_tutorial_dialog_layout
 *
 */
public final class TrainingTargetPaceTutorialDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * the view{@link R.id#trainingTargetPaceTutorialContainer}
     */
    @NonNull
    public final FrameLayout trainingTargetPaceTutorialContainer;

    private TrainingTargetPaceTutorialDialogLayoutBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout trainingTargetPaceTutorialContainer) {
        this.rootView = rootView;
        this.trainingTargetPaceTutorialContainer = trainingTargetPaceTutorialContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TrainingTargetPaceTutorialDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TrainingTargetPaceTutorialDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.training_target_pace_tutorial_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TrainingTargetPaceTutorialDialogLayoutBinding bind(@NonNull View rootView) {
        // There are no children to search, so this explicit check is the only place a null root is
        // rejected; it throws before the casts below.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Both fields receive the same root object, so getRoot and
        // trainingTargetPaceTutorialContainer return one view.
        return new TrainingTargetPaceTutorialDialogLayoutBinding((FrameLayout) rootView,
                (FrameLayout) rootView);
    }
}
