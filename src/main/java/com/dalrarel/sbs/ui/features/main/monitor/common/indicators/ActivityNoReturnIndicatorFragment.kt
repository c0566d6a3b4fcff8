/*
 * Shows a flickering no-return indicator while an activity-scoped view model reports the active
 * state, and hides it on deactivation. The flicker is a single ObjectAnimator held in
 * flickeringAnimator. onActiveState starts it, and it is cancelled on deactivation or when the
 * view is destroyed.
 */
package com.dalrarel.sbs.ui.features.main.monitor.common.indicators

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.databinding.ActivityNoReturnIndicatorFragmentBinding
import com.dalrarel.sbs.ui.viewmodels.activity.ActivityNoReturnViewModel
import com.dalrarel.sbs.ui.viewmodels.activity.NoReturnState

class ActivityNoReturnIndicatorFragment : SupportFragment<ActivityNoReturnIndicatorFragmentBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ActivityNoReturnIndicatorFragmentBinding
        get() = ActivityNoReturnIndicatorFragmentBinding::inflate

    /**
     * Non-null only while a flicker runs, and cleared whenever the flicker is cancelled.
     */
    private var flickeringAnimator: ObjectAnimator? = null

    private val viewModel: ActivityNoReturnViewModel by lazy {
        ViewModelProvider(requireActivity()).get(ActivityNoReturnViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLiveData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer from onCreate may already have delivered the current value before a
        // recreated view exists, so this check restarts the flicker on the new view.
        if (viewModel.state.value is NoReturnState.OnActiveState) onActiveState()
    }

    override fun onDestroyView() {
        flickeringAnimator?.cancel()
        flickeringAnimator = null
        super.onDestroyView()
    }

    private fun observeLiveData() {
        viewModel.state.observe(this) {
            when (it) {
                is NoReturnState.OnActiveState -> onActiveState()
                is NoReturnState.OnDeactivateState -> onDeactivateState()
                else -> {}
            }
        }
    }

    private fun onActiveState() {
        binding.noReturnIndicatorContainer.visibility = View.VISIBLE
        startFlickeringAnim()
    }

    private fun onDeactivateState() {
        flickeringAnimator?.cancel()
        flickeringAnimator = null
        binding.noReturnIndicatorContainer.visibility = View.GONE
    }

    private fun startFlickeringAnim() {
        // Cancelling first leaves one animator even when onViewCreated and the observer both
        // report the active state.
        flickeringAnimator?.cancel()
        val animator = ObjectAnimator.ofFloat(binding.noReturnIndicatorContainer, View.ALPHA, 0f, 1f).apply {
            duration = FLICKERING_ANIM_DURATION_IN_MILLIS
            // The alpha goes from 0 to 1 in 3000 ms, then back to 0 in 3000 ms, repeating until
            // cancelled.
            repeatMode = ObjectAnimator.REVERSE
            repeatCount = ObjectAnimator.INFINITE
        }
        flickeringAnimator = animator
        animator.start()
    }

    private companion object {
        private const val FLICKERING_ANIM_DURATION_IN_MILLIS = 3000L
    }
}
