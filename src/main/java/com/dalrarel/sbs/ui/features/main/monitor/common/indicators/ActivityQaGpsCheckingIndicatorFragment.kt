/*
 * Shows an overlay indicator that reacts to the GPS quality check states published by
 * PreActivityQaGpsCheckingViewModel. A started state fades in a tinted container and pops up an
 * in-progress message. A success state runs a numeric countdown that ends with a success message
 * scaling far up before the container fades out. A cancelled state only fades the container out.
 * Animation steps are chained through the trailing blocks passed to the alphaAnimation and
 * scaleAnimation extensions, and every handler works on the binding provided by SupportFragment.
 */
package com.dalrarel.sbs.ui.features.main.monitor.common.indicators

import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.dalrarel.common.domain.core.extension.alphaColor
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.ui.core.extension.alphaAnimation
import com.dalrarel.common.ui.core.extension.scaleAnimation
import com.dalrarel.common.ui.core.extension.starAnimationFlash
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.ActivityQaGpsCheckingIndicatorFragmentBinding
import com.dalrarel.sbs.ui.viewmodels.activity.PreActivityQaGpsCheckState
import com.dalrarel.sbs.ui.viewmodels.activity.PreActivityQaGpsCheckingViewModel

class ActivityQaGpsCheckingIndicatorFragment :
    SupportFragment<ActivityQaGpsCheckingIndicatorFragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ActivityQaGpsCheckingIndicatorFragmentBinding
        get() = ActivityQaGpsCheckingIndicatorFragmentBinding::inflate

    /**
     * Created on first access in onCreate and scoped to this fragment through
     * ViewModelProvider(this).
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(PreActivityQaGpsCheckingViewModel::class.java)
    }

    companion object {
        private const val ALPHA_ANIMATION_DURATION_IN_MILLIS = 500L
        private const val DEFAULT_ANIMATION_DURATION_IN_MILLIS = 200L
        private const val DEFAULT_END_SCALE = 1.2f
        private const val COUNTDOWN_IN_SECONDS = 3L
        private const val COUNTDOWN_SCALE_ANIMATION_DURATION_IN_MILLIS = 1000L
        private const val DEFAULT_COUNTDOWN_END_SCALE = 5f
        private const val FINISH_COUNTDOWN_END_SCALE = 30f
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The fragment itself is the lifecycle owner here, so updates stop when the fragment is
        // destroyed; any state other than the three handled ones is ignored.
        viewModel.state.observe(this) { state ->
            when (state) {
                is PreActivityQaGpsCheckState.OnStartedState -> onGpsQaStarted()
                is PreActivityQaGpsCheckState.OnSuccessState -> onGpsQaSuccess()
                is PreActivityQaGpsCheckState.OnCancelledState -> onGpsQaCancelled()
                else -> Unit
            }
        }
    }

    private fun onGpsQaStarted() = binding.run {
        Log.d("AEA-1211", "onGpsQaStarted CALLED")

        messageTextView.text = requireContext().getTranslation(
            R.id.alert_route_qa_gps_checking_in_progress_text
        )

        indicatorContainer.run {
            visibility = View.VISIBLE
            val outValue = TypedValue()
            // Reads a float from a dimen resource and uses it as the alpha applied to the surface
            // color, giving a translucent background.
            resources.getValue(R.dimen.monitor_alert_alpha_color, outValue, true)
            setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    com.dalrarel.common.ui.R.color.colorAppSurface
                ).alphaColor(outValue.float)
            )

            alphaAnimation(
                0f, 1f,
                ALPHA_ANIMATION_DURATION_IN_MILLIS
            ) {
                // Stops the chain if the check is no longer started by the time the fade-in block
                // runs, so a cancel during the fade does not bring the message back.
                if (!viewModel.isStarted) return@alphaAnimation

                messageTextView.run {
                    visibility = View.VISIBLE
                    scaleAnimation(
                        0f,
                        DEFAULT_END_SCALE,
                        DEFAULT_ANIMATION_DURATION_IN_MILLIS
                    ) {
                        // Same guard before the flash, checked again because the scale step adds
                        // its own delay.
                        if (!viewModel.isStarted) return@scaleAnimation
                        starAnimationFlash()
                    }
                }
            }
        }
    }

    private fun onGpsQaSuccess() {
        Log.d("AEA-1211", "onGpsQaSuccess CALLED")
        updateCountDownMessage()
    }

    private fun onGpsQaCancelled() = binding.run {
        Log.d("AEA-1211", "onGpsQaCancelled CALLED")
        indicatorContainer.alphaAnimation(
            1f, 0f,
            ALPHA_ANIMATION_DURATION_IN_MILLIS
        ) {
            // Switched to GONE after the fade so the invisible container no longer takes layout
            // space.
            indicatorContainer.visibility = View.GONE
        }
    }

    internal fun onCountDownFinished() {
        binding.run {
            messageTextView.run {
                text = requireContext().getTranslation(
                    R.id.alert_route_qa_gps_checking_success_text
                )
                visibility = View.VISIBLE

                // Drops the running countdown animation so the final scale starts from a clean
                // state.
                clearAnimation()
                scaleAnimation(
                    0f,
                    FINISH_COUNTDOWN_END_SCALE,
                    COUNTDOWN_SCALE_ANIMATION_DURATION_IN_MILLIS
                ) {
                    // Hides the enlarged text first, then fades out the container behind it.
                    messageTextView.visibility = View.GONE

                    indicatorContainer.alphaAnimation(
                        1f, 0f,
                        DEFAULT_ANIMATION_DURATION_IN_MILLIS
                    ) {
                        indicatorContainer.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Shows the remaining countdown seconds and schedules the next step until the countdown ends.
     */
    internal fun updateCountDownMessage(countExecutionUntilNow: Int = 0): Unit = binding.messageTextView.run {
        // Shows the seconds left: with COUNTDOWN_IN_SECONDS = 3, calls with 0, 1 and 2 display
        // "3", "2" and "1".
        text = "${COUNTDOWN_IN_SECONDS - countExecutionUntilNow}"
        visibility = View.VISIBLE

        // Cancels the previous step's animation before starting this step's scale.
        clearAnimation()
        scaleAnimation(
            0f,
            DEFAULT_COUNTDOWN_END_SCALE,
            COUNTDOWN_SCALE_ANIMATION_DURATION_IN_MILLIS
        ) {
            // Each block call advances the count by one. After the step that shows "1", 2 + 1 >= 3
            // holds, so the success message replaces any further numbers.
            if (countExecutionUntilNow + 1 >= COUNTDOWN_IN_SECONDS) onCountDownFinished()
            else updateCountDownMessage(countExecutionUntilNow + 1)
        }
    }
}
