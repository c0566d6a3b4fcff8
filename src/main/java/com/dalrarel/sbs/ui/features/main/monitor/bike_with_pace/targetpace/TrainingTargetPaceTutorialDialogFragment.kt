/*
 * Shows a full-screen dialog that hosts one page for picking a target pace, and writes the outcome
 * to Pace.updateTargetPace. The listener is resolved in onAttach, and the page's two button
 * callbacks are wired in onViewCreated. Back clears the stored pace and reports that no pace was
 * configured. Accept stores the page's value in milliseconds and reports that a pace was
 * configured. Both paths then dismiss the dialog.
 */
package com.dalrarel.sbs.ui.features.main.monitor.bike_with_pace.targetpace

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.dalrarel.sbs.R
import com.dalrarel.sbs.models.kine.Pace
import com.dalrarel.sbs.ui.features.main.monitor.bike_with_pace.targetpace.pages.TrainingTargetPaceConfigureValueTutorialPageView

class TrainingTargetPaceTutorialDialogFragment : DialogFragment() {

    companion object {

        private const val TAG = "TRAINING_TARGET_PACE"

        @JvmStatic
        fun show(childFragmentManager: FragmentManager) {
            TrainingTargetPaceTutorialDialogFragment()
                    .show(childFragmentManager, TAG)
        }
    }

    interface IOnTrainingTargetPaceConfigurationListener {

        fun onTargetPaceConfigured()
        fun onTargetPaceNotConfigured()
    }

    /**
     * This can stay null if no host implements the interface; every call uses ?., so the pace
     * update and dismiss still run.
     */
    var listener: IOnTrainingTargetPaceConfigurationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // When a parent fragment exists, let returns Unit, so run never executes: the context is
        // only checked for fragments with no parent, even if that parent does not implement the
        // interface.
        parentFragment?.let {
            if (it is IOnTrainingTargetPaceConfigurationListener) {
                listener = it
            }
        } ?: run {
            if (context is IOnTrainingTargetPaceConfigurationListener) {
                listener = context
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        return inflater.inflate(R.layout.training_target_pace_tutorial_dialog_layout, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DalrarelCommonTheme_FullScreen)
        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Returning the full-screen style here means the dialog uses that theme no matter what
     * setStyle recorded.
     */
    override fun getTheme(): Int {
        return R.style.DalrarelCommonTheme_FullScreen
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<FrameLayout>(R.id.trainingTargetPaceTutorialContainer).apply {
            val context = requireContext()
            val tutorialPageView = TrainingTargetPaceConfigureValueTutorialPageView(context).apply {
                setOnPageBackButtonClicked {
                    // The pace is cleared before notifying, so the listener already sees no target
                    // pace when it reacts.
                    Pace.updateTargetPace(null)
                    listener?.onTargetPaceNotConfigured()
                    dismiss()
                }

                setOnPageButtonClicked {
                    // Without any picker change this stores the page's 60000 ms default.
                    Pace.updateTargetPace(getCurrentValueOrDefaultInMillis())
                    listener?.onTargetPaceConfigured()
                    dismiss()
                }
            }

            addView(tutorialPageView)
        }
    }
}
