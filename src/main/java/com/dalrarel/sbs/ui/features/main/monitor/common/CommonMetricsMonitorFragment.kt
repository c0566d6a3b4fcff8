/*
 * Shows a live ride dashboard of speed, average speed, distance, elapsed time, range, main and
 * extender battery, and heart rate. Observers registered in onCreate take LiveData updates from
 * activity-scoped view models, have MeasuresManager format each one into a pair, and write it into
 * the bound views. In each pair, first is the unit and second is the value.
 * ActivityManager.isPlaying and isPaused decide whether ride values or placeholders are shown. The
 * hasRangeExtender flag links the secondary-battery observer to configureRange, and onResume
 * re-applies defaults over whatever the observers last wrote.
 */
package com.dalrarel.sbs.ui.features.main.monitor.common

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.showTextWithUnit
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.models.heartrate.MeasureData
import com.dalrarel.common.models.kine.Speed
import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.CommonsMetricsMonitorFragmentBinding
import com.dalrarel.sbs.managers.activity.ActivityManager
import com.dalrarel.sbs.models.kine.ActivitySpeed
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.viewmodels.hr.HrViewModel
import com.dalrarel.sbs.ui.viewmodels.kine.KineViewModel

/**
 * A fragment binding the ride metrics layout, whose views are filled entirely from observer
 * callbacks and onResume defaults.
 */
class CommonMetricsMonitorFragment :
    SupportFragment<CommonsMetricsMonitorFragmentBinding>() {
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CommonsMetricsMonitorFragmentBinding
        get() = CommonsMetricsMonitorFragmentBinding::inflate

    /**
     * Each view model comes from the activity's ViewModelProvider, so the same instance and data
     * are shared with other fragments of that activity. Lazy creation defers requireActivity until
     * first use.
     */
    private val ebikeDataViewModel: EbikeDataViewModel by lazy { ViewModelProvider(requireActivity()).get(EbikeDataViewModel::class.java) }
    private val ebikeConnectionViewModel: EbikeConnectionViewModel by lazy { ViewModelProvider(requireActivity()).get(EbikeConnectionViewModel::class.java) }
    private val hrViewModel: HrViewModel by lazy { ViewModelProvider(requireActivity()).get(HrViewModel::class.java) }
    private val kineViewModel: KineViewModel by lazy { ViewModelProvider(requireActivity()).get(KineViewModel::class.java) }
    /**
     * The formatter is built from the user and preferences repositories of the application
     * instance, on first use.
     */
    private val measuresManager by lazy {
        MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
            )
        )
    }
    /**
     * While true, configureRange returns early, so tvRangeValue keeps the extender battery
     * percentage instead of the ebike autonomy. configureValuesOnDisconnected clears it.
     */
    private var hasRangeExtender: Boolean = false
    /**
     * Observers use the fragment itself as lifecycle owner and are registered once per fragment
     * instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeLiveDataMetrics()
        observerLiveDataOnConnected()
    }

    /**
     * Runs on every return to the foreground, so ebike and heart rate fields revert to
     * placeholders until their LiveData emits again.
     */
    override fun onResume() {
        super.onResume()
        configureDefaultValues()
    }

    private fun observeLiveDataMetrics() {
        // With no ride playing or paused, the emitted distance is ignored and a placeholder is
        // shown. Otherwise accDistanceM is truncated, for example 1234.9 m becomes 1234.
        kineViewModel.getDistanceCombData().observe(this) {
            if (!ActivityManager.isPlaying && !ActivityManager.isPaused) {
                configureDistanceValue()
            } else {
                configureDistanceValue(it.accDistanceM.toInt())
            }
        }
        kineViewModel.getChronoTimeData().observe(this) {
            if (!ActivityManager.isPlaying && !ActivityManager.isPaused) {
                configureTime()
            } else {
                configureTime(it.seconds)
            }
        }
        // Both speed streams only trigger a refresh. configureSpeedData reads the static speed
        // holders, not the emitted value.
        kineViewModel.getSpeedData().observe(this) {
            configureSpeedData()
        }
        kineViewModel.getActivitySpeedData().observe(this) {
            configureSpeedData()
        }
    }

    private fun observerLiveDataOnConnected() {
        ebikeConnectionViewModel.ebikeConnectionData.observe(this) {
            // Any state other than CONNECTED_VALIDATED, including reconnecting, blanks range,
            // batteries and heart rate.
            if(it.connectionState != ConnectionState.CONNECTED_VALIDATED){
                configureValuesOnDisconnected()
            }
        }
        ebikeDataViewModel.ebmData.observe(this) {
            // Autonomy is truncated to whole meters before formatting.
            if (Ebike.connection.isConnected) {
                configureRange(it.autonomy.toInt())
            } else {
                configureRange()
            }
        }
        // The flag is stored before the battery UI is updated. Later ebmData emissions then skip
        // the range view while the extender is on.
        ebikeDataViewModel.battSecondaryData.observe(this) {
            hasRangeExtender = it.turnOn
            if (it.turnOn) {
                configureExtBattery(it.chargePercentage)
            } else {
                configureExtBattery()
            }
        }
        ebikeDataViewModel.battPrimaryData.observe(this) {
            if (it.turnOn) {
                configureMainBattery(it.chargePercentage)
            } else {
                configureMainBattery()
            }
        }
        hrViewModel.connectionData.observe(this) {
            // RECONNECTING is excluded, so the last heart rate stays visible during a reconnect.
            if (it.connectionState != ConnectionState.CONNECTED_VALIDATED &&
                it.connectionState != ConnectionState.RECONNECTING
            ) {
                configureHR()
            }
        }
        // The measure is shown only if the current connection value is validated or reconnecting.
        // Otherwise it is dropped.
        hrViewModel.measureData.observe(this) {
            if (hrViewModel.connectionData.value?.connectionState == ConnectionState.CONNECTED_VALIDATED ||
                hrViewModel.connectionData.value?.connectionState == ConnectionState.RECONNECTING
            ) {
                configureHR(it)
            }
        }
        // A second observer on the same LiveData as in observeLiveDataMetrics. A NaN average shows
        // the placeholder. A valid one is also stored on the current activity, so
        // configureDefaultAvgSpeedWhenRouteIsStarted can show it after a resume.
        kineViewModel.getActivitySpeedData().observe(this) {
            val avgSpeedKmH = it.avgSpeedKmH
            val suffixAndValue = if (!ActivityManager.isPlaying && !ActivityManager.isPaused) {
                measuresManager.formatCurrentSpeedWhenNoValue()
            } else if (avgSpeedKmH.isNaN()) {
                measuresManager.formatCurrentSpeedWhenNoValue()
            } else {
                ActivityManager.activity?.avgSpeed = it.avgSpeedKmH
                measuresManager.formatCurrentSpeed(avgSpeedKmH)
            }
            configureAverageSpeed(suffixAndValue.second, suffixAndValue.first)
        }
    }

    private fun configureSpeedData() {
        // During a ride the activity speed is used. Otherwise the sensor speed is used only when
        // flagged valid, else the placeholder.
        val suffixAndValue = if (ActivityManager.isPlaying || ActivityManager.isPaused) {
            measuresManager.formatCurrentSpeed(ActivitySpeed.activitySpeedData.speedMS)
        } else {
            if (Speed.speedData.validData) {
                measuresManager.formatCurrentSpeed(Speed.speedData.speedMS)
            } else {
                measuresManager.formatCurrentSpeedWhenNoValue()
            }
        }
        // The unit is written only while the view is empty, so the first unit formatted stays for
        // later updates.
        if (binding.tvSpeedUnit.text.isNullOrEmpty()) {
            binding.tvSpeedUnit.text = suffixAndValue.first
        }
        // The last two characters (decimal part) get a smaller text appearance
        val speedValue = SpannableString(suffixAndValue.second)
        // For a value of "23.5", length 4, the span covers indices 2 to 4, so ".5" is drawn
        // smaller.
        speedValue.setSpan(
            TextAppearanceSpan(context, R.style.TextAppearance_App_SpeedMonitor_Value_Decimal),
            suffixAndValue.second.length - 2,
            speedValue.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.tvSpeedValue.text = speedValue
    }

    /**
     * Null autonomy, or a formatter result of null, gives the range placeholder.
     */
    private fun configureRange(value: Int? = null) {
        if (hasRangeExtender) {
            return
        }
        val suffixAndValue = if (value != null) {
            measuresManager.formatRangeFromMeters(value) ?: measuresManager.formatRangeWhenNoValue()
        } else {
            measuresManager.formatRangeWhenNoValue()
        }
        binding.tvRangeValue.showTextWithUnit(
            suffixAndValue.second, suffixAndValue.first,
            R.style.MonitorUnit
        )
    }

    /**
     * The charge is truncated before formatting, so 87.9 becomes 87. A null value, or a null
     * formatter result, gives the placeholder.
     */
    private fun configureMainBattery(value: Float? = null) {
        val suffixAndValue = if (value != null) {
            measuresManager.formatPercentage(value.toInt())
                ?: measuresManager.formatPercentageWhenNoValue()
        } else {
            measuresManager.formatPercentageWhenNoValue()
        }
        binding.tvBattValue.showTextWithUnit(
            suffixAndValue.second, suffixAndValue.first,
            R.style.MonitorUnit
        )
    }

    /**
     * Reuses the range views for the extender battery.
     */
    private fun configureExtBattery(value: Float? = null) {
        val suffixAndValue = if (value != null) {
            measuresManager.formatPercentage(value.toInt())
                ?: measuresManager.formatPercentageWhenNoValue()
        } else {
            measuresManager.formatPercentageWhenNoValue()
        }

        // With an extender value, the range view shows its percentage and the label switches to
        // the extender text. Without one, only the label reverts, and tvRangeValue is refilled by
        // the next configureRange call.
        binding.tvRangeLabel.text = if (value != null) {
            binding.tvRangeValue.showTextWithUnit(
                suffixAndValue.second, suffixAndValue.first,
                R.style.MonitorUnit
            )
            activity?.getTranslation(R.id.my_ebike_label_range_extender_text)
        } else {
            activity?.getTranslation(R.id.monitor_bike_textview_range_text)
        }
    }

    /**
     * The last measure is truncated to whole beats, so 72.8 becomes "72". A null measure or a null
     * last value shows "--", with the same unit in both cases.
     */
    private fun configureHR(value: MeasureData? = null) {
        value?.last?.let {
            binding.tvHRValue.showTextWithUnit(
                it.toInt().toString(),
                requireContext().getTranslation(
                    R.id.monitor_heart_rate_textview_ppm_text
                ),
                R.style.MonitorUnit
            )
        } ?: kotlin.run {
            binding.tvHRValue.showTextWithUnit(
                "--",
                requireContext().getTranslation(
                    R.id.monitor_heart_rate_textview_ppm_text
                ),
                R.style.MonitorUnit
            )
        }
    }

    private fun configureAverageSpeed(value: String? = null, unit: String? = null) {
        // The placeholder pair is always fetched and fills whichever of value or unit is null.
        val suffixAndValue = measuresManager.formatCurrentSpeedWhenNoValue()
        binding.tvAverageSpeedValue.showTextWithUnit(
            value ?: suffixAndValue.second,
            unit ?: suffixAndValue.first,
            R.style.MonitorUnit
        )
    }

    private fun configureValuesOnDisconnected() {
        // Cleared first so that the configureRange call below is not skipped by a stale extender
        // state.
        hasRangeExtender = false
        configureRange()
        configureMainBattery()
        configureExtBattery()
        configureHR()
    }

    private fun configureDistanceValue(value: Int? = null) {
        val suffixAndValue = if (value != null) {
            measuresManager.formatCurrentDistanceFromMeters(value)
                ?: measuresManager.formatDistanceWhenNoValue()
        } else {
            measuresManager.formatDistanceWhenNoValue()
        }
        binding.tvDistanceValue.showTextWithUnit(
            suffixAndValue.second, suffixAndValue.first,
            R.style.MonitorUnit
        )
    }

    private fun configureTime(value: Int? = null) {
        // Any exception during formatting falls back to the time placeholder instead of leaving
        // the old text.
        try {
            binding.tvTimeValue.text = if (value != null) {
                measuresManager.formatTimeHHMMSS(value) ?: measuresManager.formatTimeWhenNoValue()
            } else {
                measuresManager.formatTimeWhenNoValue()
            }
        } catch (e: Exception) {
            binding.tvTimeValue.text = measuresManager.formatTimeWhenNoValue()
        }
    }

    /**
     * During a ride, the stored ride distance, time and average speed are shown. Otherwise
     * placeholders are shown. In both cases the ebike and heart rate fields are then blanked.
     */
    private fun configureDefaultValues() {
        if (ActivityManager.isPaused || ActivityManager.isPlaying) {
            configureDefaultAvgSpeedWhenRouteIsStarted()
            configureDistanceValue(ActivityManager.activity?.rideDistance)
            configureTime(ActivityManager.activity?.rideTime)
        } else {
            configureAverageSpeed()
            configureDistanceValue()
            configureTime()
        }
        configureValuesOnDisconnected()
    }

    private fun configureDefaultAvgSpeedWhenRouteIsStarted() {
        // Prefers the latest average from the LiveData and falls back to the value saved on the
        // activity. A null or NaN speed gives the placeholder.
        val speed = kineViewModel.getActivitySpeedData().value?.avgSpeedKmH
            ?: ActivityManager.activity?.avgSpeed

        val suffixAndValue = if (ActivityManager.isPlaying || ActivityManager.isPaused) {
            speed?.takeIf { !it.isNaN() }?.let {
                measuresManager.formatCurrentSpeed(it)
            } ?: measuresManager.formatCurrentSpeedWhenNoValue()
        } else {
            measuresManager.formatCurrentSpeedWhenNoValue()
        }
        configureAverageSpeed(suffixAndValue.second, suffixAndValue.first)
    }
}
