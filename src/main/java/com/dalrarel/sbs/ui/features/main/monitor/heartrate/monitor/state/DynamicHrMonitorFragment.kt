/*
 * Shows the current and average heart rate on a monitor screen, redrawing from the shared
 * HeartRateManager measure data whenever the activity-scoped HrViewModel emits. When the view is
 * created it registers observers, asks the session ViewModel to load so the user's age can be
 * passed to Pulsometer.updateMhr, then draws once. If the connection leaves CONNECTED_VALIDATED,
 * both values are reset to "--" and the training-zone route flag is cleared. Both ViewModels
 * belong to the activity, so their data outlives this fragment's view.
 */
package com.dalrarel.sbs.ui.features.main.monitor.heartrate.monitor.state

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getAge
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.showTextWithUnit
import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.viewmodels.user.UserSessionGlobalViewModel
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.HeartRateMonitorStateFragmentBinding
import com.dalrarel.sbs.managers.activity.ActivityManager
import com.dalrarel.sbs.managers.heartRate.HeartRateManager
import com.dalrarel.sbs.ui.viewmodels.hr.HrViewModel

/**
 * Fragment used to render Heart Rate data, it updates itself when the
 * LiveData of the activity-scoped ViewModels emits.
 */
class DynamicHrMonitorFragment :
    SupportFragment<HeartRateMonitorStateFragmentBinding>() {

    /**
     * Polymorphism Viewbinding
     */
    override val bindingInflater: (
        LayoutInflater,
        ViewGroup?,
        Boolean,
    ) -> HeartRateMonitorStateFragmentBinding =
        HeartRateMonitorStateFragmentBinding::inflate

    /**
     * Activity-scoped ViewModels using lazy allocation.
     */
    /** Session Data. */
    private val sessionGlobalViewModel: UserSessionGlobalViewModel by lazy {
        // Lazy, so requireActivity runs only on first use, after the fragment is attached; an
        // earlier access would throw.
        ViewModelProvider(requireActivity())[UserSessionGlobalViewModel::class.java]
    }

    private val hrViewModel: HrViewModel by lazy {
        ViewModelProvider(requireActivity())[HrViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeLiveData()
        sessionGlobalViewModel.load()
        // Draws once right away, so the text shows either "--" or the last known measure without
        // waiting for a new emission.
        onNewMeasure()
    }

    /**
     * Observe LiveData from HrViewModel and UserSessionGlobalViewModel.
     */
    private fun observeLiveData() {
        hrViewModel.measureData.observe(viewLifecycleOwner) {
            // The emitted value is ignored, and the numbers are read again from
            // HeartRateManager.measureData.
            onNewMeasure()
        }

        hrViewModel.connectionData.observe(viewLifecycleOwner) { connectionData ->
            if (connectionData.connectionState != ConnectionState.CONNECTED_VALIDATED) {
                // Only the loss of validation clears the UI. Returning to CONNECTED_VALIDATED
                // shows nothing until the next measure arrives.
                measureOnDisconnected()
            }
        }

        try {
            sessionGlobalViewModel.sessionStateLiveData.observe(viewLifecycleOwner) { state ->
                if (state is UserSessionGlobalViewModel.SessionState.LoadSuccessState) {
                    // A missing birthdate passes an age of 0.
                    Pulsometer.updateMhr(state.user.birthdate?.getAge() ?: 0)
                } else {
                    Log.d("DynamicHrMonitor", "LoadErrorState")
                }
            }
        } catch (e: Exception) {
            Log.d("DynamicHrMonitor", "observeLiveData exception")
        }
    }

    /**
     * For New Measuring:
     * - If the device is not connected or reconnecting, show no values.
     * - While an activity is playing or paused, also show the average and training zones.
     */
    private fun onNewMeasure() {

        val connected =
            hrViewModel.connectionData.value?.connectionState

        // RECONNECTING counts as receiving data, so the last value stays visible during a
        // reconnect instead of dropping to "--".
        val downloadingData =
            connected == ConnectionState.CONNECTED_VALIDATED || connected == ConnectionState.RECONNECTING

        var avgHr = "--"
        var hr = "--"

        if (connected != null && downloadingData && HeartRateManager.measureData.last != null) {
            hr = HeartRateManager.measureData.last!!.toInt().toString()
        }

        // The zones and the average appear only while an activity is playing or paused and data is
        // flowing. In any other state avgHr stays "--" and hasRoute is cleared.
        if ((ActivityManager.isPaused || ActivityManager.isPlaying) &&
            HeartRateManager.measureData.last != null &&
            downloadingData
        ) {

            binding.hrTrainingZonesPercentage.currentMeasure = HeartRateManager.measureData

            // Average HR
            avgHr = HeartRateManager.measureData.avg.toInt().toString()
        } else {
            binding.hrTrainingZonesPercentage.hasRoute = false
        }

        updateHeartRateValues(
            heartRateAvgValue = avgHr,
            currentHeartRateValue = hr,
        )
    }

    private fun updateHeartRateValues(
        heartRateAvgValue: String,
        currentHeartRateValue: String,
    ) {
        // Both values use the same translated ppm unit and MonitorUnit style.
        binding.tvAvgHRValue.showTextWithUnit(
            value = heartRateAvgValue,
            unit = requireContext().getTranslation(R.id.monitor_heart_rate_textview_ppm_text),
            unitStyle = R.style.MonitorUnit,
        )

        binding.tvHRValue.showTextWithUnit(
            value = currentHeartRateValue,
            unit = requireContext().getTranslation(R.id.monitor_heart_rate_textview_ppm_text),
            unitStyle = R.style.MonitorUnit,
        )
    }

    /**
     * When the device is not connected and validated, clear the UI values.
     */
    private fun measureOnDisconnected() {
        binding.apply {
            // Same reset as the else branch of onNewMeasure, with both values forced to "--".
            hrTrainingZonesPercentage.hasRoute = false
            updateHeartRateValues(
                heartRateAvgValue = "--",
                currentHeartRateValue = "--",
            )
        }
    }
}
