/*
 * Shows a live panel of distance, elapsed time, calories, speed and current heart-rate zone for an
 * activity. LiveData from the activity-scoped kine and heart-rate view models drives each field.
 * Each observer checks the playing or paused state in ActivityManager to choose between real
 * figures and the formatter's placeholder values. Formatting goes through a lazily built
 * MeasuresManager that returns pairs of strings. Time updates also refresh calories, while the
 * zone is refreshed only during play, on resume and on each heart-rate measure.
 */
package com.dalrarel.sbs.ui.features.main.monitor.heartrate

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.showTextWithUnit
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.models.heartrate.HRZone
import com.dalrarel.common.models.heartrate.MeasureData
import com.dalrarel.common.models.kine.Speed
import com.dalrarel.common.models.kine.SpeedData
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.CommonsHeartRateMetricsMonitorFragmentBinding
import com.dalrarel.sbs.managers.activity.ActivityManager
import com.dalrarel.sbs.managers.heartRate.HeartRateManager
import com.dalrarel.sbs.models.kine.ActivitySpeed
import com.dalrarel.sbs.models.kine.ActivitySpeedData
import com.dalrarel.sbs.models.kine.ChronoTimeData
import com.dalrarel.sbs.models.kine.RideDistanceData
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.viewmodels.hr.HrViewModel
import com.dalrarel.sbs.ui.viewmodels.kine.KineViewModel
import kotlin.math.roundToInt

class CommonHeartRateMetricsMonitorFragment : SupportFragment<CommonsHeartRateMetricsMonitorFragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CommonsHeartRateMetricsMonitorFragmentBinding =
        CommonsHeartRateMetricsMonitorFragmentBinding::inflate

    /**
     * Obtained from the hosting activity's provider, so every fragment of that activity that asks
     * for KineViewModel gets the same instance.
     */
    private val kineViewModel: KineViewModel by lazy {
        ViewModelProvider(requireActivity()).get(KineViewModel::class.java)
    }

    private val hrViewModel: HrViewModel by lazy {
        ViewModelProvider(requireActivity()).get(HrViewModel::class.java)
    }

    /**
     * Built on first use from app-wide user and preferences repos, so the first formatting call
     * pays the setup cost.
     */
    private val measuresManager: MeasuresManager by lazy {
        MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are registered before the defaults are drawn, but LiveData delivers the latest
        // values only once the view lifecycle is started, so observed data overwrites these
        // defaults.
        observeLiveDataMetrics()
        configureDefaultValues()
    }

    override fun onResume() {
        super.onResume()
        // Zone changes are not delivered to a stopped fragment, so the zone is caught up here when
        // an activity is running.
        if (ActivityManager.isPlaying()) { onNewMeasure() }
    }

    private fun observeLiveDataMetrics() {
        kineViewModel.getDistanceCombData().observe(
            getViewLifecycleOwner()
        ) { data: RideDistanceData ->
            if (!ActivityManager.isPlaying() && !ActivityManager.isPaused()) {
                configureDistanceValue()
            } else {
                // The accumulated meters are truncated, e.g. 1234.9 becomes 1234.
                configureDistanceValue(data.accDistanceM.toInt())
            }
        }
        kineViewModel.getChronoTimeData().observe(
            getViewLifecycleOwner()
        ) { data: ChronoTimeData ->
            if (!ActivityManager.isPlaying() && !ActivityManager.isPaused()) {
                configureTime()
            } else {
                configureTime(data.seconds)
            }
        }
        // The emitted measure is unused; onNewMeasure reads the zone from HeartRateManager
        // instead.
        hrViewModel.measureData.observe(
            getViewLifecycleOwner()
        ) { data: MeasureData ->
            if (ActivityManager.isPlaying()) { onNewMeasure() }
        }
        // Both speed streams trigger the same redraw, which reads the speed singletons rather than
        // the emitted data.
        kineViewModel.getSpeedData().observe(
            getViewLifecycleOwner()
        ) { data: SpeedData ->
            configureSpeedData()
        }
        kineViewModel.getActivitySpeedData().observe(
            getViewLifecycleOwner()
        ) { data: ActivitySpeedData ->
            configureSpeedData()
        }
    }

    private fun configureDistanceValue(distance: Int? = null) {
        // A null distance and a null result from the formatter both fall back to the no-value
        // pair.
        val distancePair = distance?.let {
            measuresManager.formatCurrentDistanceFromMeters(it)
                ?: measuresManager.formatDistanceWhenNoValue()
        } ?: measuresManager.formatDistanceWhenNoValue()
        binding.tvDistanceValue.showTextWithUnit(
            distancePair.second,
            distancePair.first,
            R.style.MonitorUnit
        )
    }

    private fun configureTime(time: Int? = null) {
        // Any exception during formatting leaves the placeholder time on screen instead of failing
        // the update.
        try {
            binding.tvTimeValue.setText(
                time?.let {
                    measuresManager.formatTimeHHMMSS(it)
                        ?: measuresManager.formatTimeWhenNoValue()
                } ?: measuresManager.formatTimeWhenNoValue()
            )
        } catch (e: Exception) {
            binding.tvTimeValue.setText(measuresManager.formatTimeWhenNoValue())
        }
        // Calories are redrawn on every time change, so they refresh at the chrono's pace.
        updateCalories()
    }

    private fun configureSpeedData() {
        // During an activity, including while paused, the activity's speed is shown; otherwise the
        // live speed is shown only when flagged valid.
        val speedPairData = if (ActivityManager.isPlaying() || ActivityManager.isPaused()) {
            measuresManager.formatCurrentSpeed(ActivitySpeed.activitySpeedData.speedMS)
        } else {
            if (Speed.speedData.validData) {
                measuresManager.formatCurrentSpeed(Speed.speedData.speedMS)
            } else {
                measuresManager.formatCurrentSpeedWhenNoValue()
            }
        }
        // The unit is written only while the view is empty, so later unit strings from the
        // formatter are not applied.
        if (binding.tvSpeedUnit.text.isNullOrEmpty()) {
            binding.tvSpeedUnit.setText(speedPairData.first)
        }
        binding.tvSpeedValue.setText(
            SpannableString(speedPairData.second).apply {
                // The last two characters get the decimal style, e.g. for "12.5" the span covers
                // ".5".
                setSpan(
                    TextAppearanceSpan(context, R.style.TextAppearance_App_SpeedMonitor_Value_Decimal),
                    this.length - 2,
                    this.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        )
    }

    private fun configureDefaultValues() {
        if (ActivityManager.isPaused() || ActivityManager.isPlaying()) {
            // A null activity passes null through, so the placeholders are drawn.
            configureDistanceValue(ActivityManager.activity?.rideDistance)
            configureTime(ActivityManager.activity?.rideTime)
        } else {
            configureDistanceValue()
            configureTime()
        }
    }

    private fun onNewMeasure() {
        this.updateZone(
            HeartRateManager.measureData.ctz
        )
    }

    private fun updateCalories() {
        if (ActivityManager.isPaused() || ActivityManager.isPlaying()) {
            // kcal is rounded to the nearest whole number with halves up, e.g. 152.5 shows 153 and
            // 152.4 shows 152.
            binding.tvCaloriesValue.setText(HeartRateManager.kcal.roundToInt().toString())
        } else {
            binding.tvCaloriesValue.setText("--")
        }
    }

    private fun updateZone(zone: HRZone) {
        binding.tvActualZoneValue.setText(
            when (zone) {
                // Zones map to labels 1 to 5, with readings under the limit shown as zone 1.
                HRZone.VERY_LIGHT, HRZone.UNDER_MHR -> "1"
                HRZone.LIGHT -> "2"
                HRZone.MODERATE -> "3"
                HRZone.HARD -> "4"
                HRZone.MAXIMUM, HRZone.OVER_MHR -> "5" // Los valores >ZMAX se tratan como Zona 5.
            }
        )
    }

}
