/*
 * Shows the current activity alert as a banner that fades in and out. Observers registered in
 * onCreate pass each AlertStarted to onAlertStarted and each AlertFinished to onAlertFinished.
 * onAlertStarted fills the icon, title and optional message, tints the container by priority and
 * fades it in. onAlertFinished fades the container out and then hides it. Both fades run on the
 * same container view, so starting one replaces any fade still running there.
 */
package com.dalrarel.sbs.ui.features.main.monitor.common.indicators

import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.alphaColor
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.databinding.ActivityAlertsIndicatorLayoutBinding
import com.dalrarel.sbs.managers.alerts.AlertFinished
import com.dalrarel.sbs.managers.alerts.AlertStarted
import com.dalrarel.sbs.managers.alerts.types.AlertPriorityEnum
import com.dalrarel.sbs.ui.viewmodels.alert.ActivityAlertsViewModel

class ActivityAlertsIndicatorFragment : SupportFragment<ActivityAlertsIndicatorLayoutBinding>() {
    companion object {
        /**
         * Shared by the fade-in and the fade-out, so each takes 1.5 seconds.
         */
        private const val ANIMATION_DURATION_IN_MILLIS = 1500L
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> ActivityAlertsIndicatorLayoutBinding
        get() = ActivityAlertsIndicatorLayoutBinding::inflate

    /**
     * ViewModelProvider(this) keeps the view model in this fragment's own store, so it is not
     * shared with the activity or with sibling fragments.
     */
    private val alertSchedulerViewModel: ActivityAlertsViewModel by lazy {
        ViewModelProvider(this).get(ActivityAlertsViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is the lifecycle owner and no view exists yet; LiveData delivers only once
        // the owner is started, which is after the view and binding are created.
        alertSchedulerViewModel.alertStarted.observe(this) { alertStarted ->
            onAlertStarted(alertStarted)
        }
        alertSchedulerViewModel.alertFinished.observe(this) { alertFinished ->
            onAlertFinished(alertFinished)
        }
    }

    private fun onAlertStarted(alertStarted: AlertStarted) {
        Log.d("ALERT_MANA", "onAlertStarted ${alertStarted.id} CALLED")

        with(binding) {
            alertIconImageView.setImageResource(alertStarted.iconResId)

            alertTitleTextView.text = alertStarted.title

            // A null message sets the message view to GONE so it takes no space; otherwise it is
            // shown and filled.
            alertStarted.message?.let { message ->
                alertMessageTextView.visibility = View.VISIBLE
                alertMessageTextView.text = message
            } ?: run {
                alertMessageTextView.visibility = View.GONE
            }

            // Reads a float stored as a dimension resource. getValue fills the TypedValue and
            // resolves references because the last argument is true.
            val alphaValue = with(TypedValue()) {
                alertContainer.resources.getValue(com.dalrarel.sbs.R.dimen.monitor_alert_alpha_color, this, true)
                this.float
            }

            // Each priority picks its own color, which alphaColor then combines with alphaValue
            // before it becomes the background.
            alertContainer.setBackgroundColor(
                alertStarted.priority.let { priority ->
                    val color = when (priority) {
                        AlertPriorityEnum.LOW -> ContextCompat.getColor(
                            requireContext(),
                            com.dalrarel.common.ui.R.color.alert_priority_low_color,
                        )
                        AlertPriorityEnum.MEDIUM -> ContextCompat.getColor(
                            requireContext(),
                            com.dalrarel.common.ui.R.color.alert_priority_medium_color,
                        )
                        AlertPriorityEnum.HIGH -> ContextCompat.getColor(
                            requireContext(),
                            com.dalrarel.common.ui.R.color.alert_priority_high_color,
                        )
                    }
                    color.alphaColor(alphaValue)
                }
            )

            // Fades from transparent to opaque at a constant rate; the container becomes visible
            // only when the animation starts.
            val animation = AlphaAnimation(
                0f,
                1f,
            )
            animation.interpolator = LinearInterpolator()
            animation.duration = ANIMATION_DURATION_IN_MILLIS
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                    binding.alertContainer.visibility = View.VISIBLE
                }

                override fun onAnimationEnd(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
            alertContainer.startAnimation(animation)
        }
    }

    private fun onAlertFinished(alertFinished: AlertFinished) {
        Log.d("ALERT_MANA", "onAlertFinished ${alertFinished.id} CALLED")

        with(binding) {
            // AlphaAnimation does not keep its end value by default, so onAnimationEnd sets GONE
            // to stop the banner from snapping back to opaque.
            val animation = AlphaAnimation(
                1f,
                0f,
            )
            animation.interpolator = LinearInterpolator()
            animation.duration = ANIMATION_DURATION_IN_MILLIS
            animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationEnd(animation: Animation?) {
                    binding.alertContainer.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

                override fun onAnimationStart(animation: Animation?) {
                }
            })
            alertContainer.startAnimation(animation)
        }
    }
}
