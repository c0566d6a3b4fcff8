/*
 * Shows a live ride monitor with cadence, power zone, distance, elapsed time, speed, and a slot
 * that shows either range or range-extender charge, depending on the connected e-bike's protocol.
 * onViewCreated fills in placeholder values, draws the range slot, then registers LiveData
 * observers on view models shared with the host activity. Connection changes and motor data
 * emissions call checkObjectConnected, which compares the stored serial with the diagnosis VIN. On
 * a match it attaches the battery and autonomy observers once per view; otherwise it looks up the
 * stored object and takes the range from its battery component. The range and extender fields are
 * shared state that checkRangeExtender renders, while distance, time and speed use ride values
 * only while ActivityManager reports playing or paused.
 */
package com.dalrarel.sbs.ui.features.main.monitor.output_power

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.showTextWithUnit
import com.dalrarel.common.models.kine.Speed
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.protocol.ProtocolVersions
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.CommonsOutputPowerMetricsMonitorFragmentBinding
import com.dalrarel.sbs.managers.activity.ActivityManager
import com.dalrarel.sbs.models.kine.ActivitySpeed
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.features.main.monitor.output_power.state.SmartAssistViewModel
import com.dalrarel.sbs.ui.viewmodels.ebike.MyObjectsViewModel
import com.dalrarel.sbs.ui.viewmodels.kine.KineViewModel

class CommonOutputPowerMetricsMonitorFragment :
    SupportFragment<CommonsOutputPowerMetricsMonitorFragmentBinding>() {

    // region CLASS_MEMBERS
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> CommonsOutputPowerMetricsMonitorFragmentBinding = { inflater, container, attachToParent ->
        CommonsOutputPowerMetricsMonitorFragmentBinding.inflate(inflater, container, attachToParent)
    }
    /**
     * View models come from the activity's ViewModelProvider, so the same instances are shared
     * with the host activity; lazy delegation defers requireActivity until first use, after the
     * fragment is attached.
     */
    private val kineViewModel by lazy { ViewModelProvider(requireActivity())[KineViewModel::class.java] }
    private val ebikeDataViewModel by lazy { ViewModelProvider(requireActivity())[EbikeDataViewModel::class.java] }
    private val outputPowerMetricsViewModel by lazy { ViewModelProvider(requireActivity())[CommonOutputPowerMetricsMonitorViewModel::class.java] }

    private val ebikeConnViewModel by lazy { ViewModelProvider(requireActivity())[EbikeConnectionViewModel::class.java] }
    private val myObjectsViewModel by lazy { ViewModelProvider(requireActivity())[MyObjectsViewModel::class.java] }
    private val smartAssistViewModel by lazy { ViewModelProvider(requireActivity())[SmartAssistViewModel::class.java] }
    /**
     * Formats every displayed value into pairs whose first element is used as the unit and second
     * as the value.
     */
    private val measuresManager: MeasuresManager by lazy {
        MeasuresManager.getInstance(
            getPreferencesInteract = GetPreferencesInteract.getInstance(
                userRepo = DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                preferencesRepo = DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
            )
        )
    }
    /**
     * VIN taken from the last valid diagnosis data; while it is null, checkObjectConnected reaches
     * getObjectInstance, which then does nothing.
     */
    private var objectSerial: String? = null
    /**
     * Decides whether the range slot shows extender charge or range; set from battSecondaryData
     * and reset to false in updateInfoObject.
     */
    private var hasRangeExtender = false
    private var observesAreAdded = false
    /**
     * Placeholder texts shown until data arrives; configureDefaultValues replaces only rangeUnit,
     * so rangeValue stays "--" until a range is formatted.
     */
    private var rangeValue = "--"
    private var rangeUnit = "Km"
    private var rangeExtenderValue = "--"
    /**
     * Holds the unit half of the formatted extender percentage pair.
     */
    private var rangeExtenderPercentage = "%"

    // endregion CLASS_MEMBERS

    // region LIFE_CYCLE
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner and die with the old view, so a recreated view
        // must be allowed to register them again.
        observesAreAdded = false
        // Defaults come first so every field has text before any observer fires;
        // checkRangeExtender then draws the range slot from the initial "--" values.
        configureDefaultValues()
        checkRangeExtender()
        observeLiveDataMetrics()
    }
    // endregion LIFE_CYCLE

    // region OBSERVES
    private fun observeLiveDataMetrics() {
        ebikeConnViewModel
            .ebikeConnectionData
            .observe(viewLifecycleOwner) {
                checkObjectConnected()
            }

        // Reads diagnosis data already present at view creation, so a known serial can trigger the
        // connection check without waiting for an emission; invalid data leaves the serial
        // unchanged, but the check still runs.
        Ebike.diagnosis.diagnosisData?.let {
            if (it.isValid) {
                objectSerial = it.vinNumber
            }
            checkObjectConnected()
        }

        kineViewModel
            .getDistanceCombData()
            .observe(viewLifecycleOwner) {
                // The == true comparisons treat a null flag as no active ride, which falls back to
                // the no-value distance.
                if (ActivityManager.isPlaying == true || ActivityManager.isPaused == true) {
                    configureDistanceValue(it.accDistanceM.toInt())
                } else {
                    configureDistanceValue()
                }
            }

        kineViewModel
            .getChronoTimeData()
            .observe(viewLifecycleOwner) {
                if (ActivityManager.isPlaying == true || ActivityManager.isPaused == true) {
                    configureTime(it.seconds)
                } else {
                    configureTime()
                }
            }

        ebikeDataViewModel.
        motorData.observe(viewLifecycleOwner) {
            val v = measuresManager.formatRpmWhenNoValue(it.wheelSpeedOrCadencePedalsRPM)
            binding.tvOutputPowerMonitorCadenceValue.showTextWithUnit(
                value = v.second,
                unit = v.first,
                unitStyle = R.style.MonitorUnit
            )

            // The power zone is only computed for the DALRAREL_V102 protocol, the same case in
            // which updateLayout makes the zone view visible.
            Ebike.diagnosis.diagnosisData?.let { diagnosisData ->
                if (diagnosisData.protocol == ProtocolVersions.DALRAREL_V102.value) {
                    binding.tvOutputPowerMonitorActualZoneValue.text =
                        outputPowerMetricsViewModel.calculatePowerZone(it.riderPowerWatts)
                }
            }
            // Refreshing the serial on every motor emission lets the battery observers be attached
            // as soon as the VIN matches.
            Ebike.diagnosis.diagnosisData?.let { diagnosisData ->
                if (diagnosisData.isValid) {
                    objectSerial = diagnosisData.vinNumber
                }
                checkObjectConnected()
            }
            // Re-run on each emission because the protocol may only be known once diagnosis data
            // has arrived.
            updateLayout()
        }

        // Both speed sources only act as triggers; configureSpeedData reads the Speed and
        // ActivitySpeed holders, not the emitted value.
        kineViewModel.getSpeedData().observe(
            viewLifecycleOwner
        ) {
            configureSpeedData()
        }
        kineViewModel.getActivitySpeedData().observe(
            viewLifecycleOwner
        ) {
            configureSpeedData()
        }
    }
    // endregion OBSERVES

    // region METHODS
    private fun updateLayout() {
        // Protocol V102 shows cadence and zone and hides the battery and range views; any other
        // protocol, including missing diagnosis data, does the reverse.
        if (Ebike.diagnosis.diagnosisData?.protocol == ProtocolVersions.DALRAREL_V102.value) {
            showOrHideRangeExtenderSection(false)
            showOrHideCadenceSection(true)
        } else {
            showOrHideCadenceSection(false)
            showOrHideRangeExtenderSection(true)
        }
    }

    private fun showOrHideRangeExtenderSection(isVisible: Boolean) {
        binding.run {
            tvOutputPowerRangeExtenderLabel.isVisible = isVisible
            tvOutputPowerRangeExtenderValue.isVisible = isVisible
            tvOutputPowerInternalBatteryLabel.isVisible = isVisible
            tvOutputPowerInternalBatteryValue.isVisible = isVisible
        }
    }
    private fun showOrHideCadenceSection(isVisible: Boolean) {
        binding.run {
            tvOutputPowerMonitorActualZoneLabel.isVisible = isVisible
            tvOutputPowerMonitorActualZoneValue.isVisible = isVisible
            tvOutputPowerMonitorCadenceLabel.isVisible = isVisible
            tvOutputPowerMonitorCadenceValue.isVisible = isVisible
        }
    }
    /**
     * A null argument and a null format result both fall back to the no-value pair; calling it
     * with no argument always shows that placeholder.
     */
    private fun configureDistanceValue(distanceInMeters: Int? = null) {
        val unitAndNumber = distanceInMeters?.let {
            measuresManager.formatCurrentDistanceFromMeters(it)
                ?: measuresManager.formatDistanceWhenNoValue()
        } ?: measuresManager.formatDistanceWhenNoValue()
        binding.tvOutputPowerMonitorDistanceValue.showTextWithUnit(
            value = unitAndNumber.second,
            unit = unitAndNumber.first,
            unitStyle = R.style.MonitorUnit
        )
    }
    private fun configureTime(timeInSeconds: Int? = null) {
        // Any exception thrown while formatting leaves the time view showing the no-value text.
        try {
            binding.tvOutputPowerMonitorTimeValue.text = timeInSeconds?.let {
                measuresManager.formatTimeHHMMSS(it) ?: measuresManager.formatTimeWhenNoValue()
            } ?: measuresManager.formatTimeWhenNoValue()
        } catch (exc: Exception) {
            binding.tvOutputPowerMonitorTimeValue.text = measuresManager.formatTimeWhenNoValue()
        }
    }
    private fun configureDefaultValues() {
        val emptyRangeUnit = measuresManager.formatRangeWhenNoValue()
        rangeUnit = emptyRangeUnit.first
        updateLayout()
        // During a playing or paused ride, distance and time are restored from
        // ActivityManager.activity so a recreated view shows ride values at once; a null activity
        // passes nulls, which give placeholders.
        val isInPlay = ActivityManager.isPaused == true || ActivityManager.isPlaying == true
        if (!isInPlay) {
            configureDistanceValue()
            configureTime()
        } else {
            configureDistanceValue(
                distanceInMeters = ActivityManager.activity?.rideDistance
            )
            configureTime(
                timeInSeconds = ActivityManager.activity?.rideTime
            )
        }
    }
    private fun observeOnConnected() {
        // This runs on every connection change and every motorData emission, so the flag keeps
        // each observer below from being registered more than once per view.
        if (!observesAreAdded) {
            ebikeDataViewModel
                .battPrimaryData
                .observe(viewLifecycleOwner) {
                    val battPrimData = measuresManager.formatPercentage(it.chargePercentage.toInt())
                    binding.tvOutputPowerInternalBatteryValue.showTextWithUnit(
                        value = battPrimData.second,
                        unit = battPrimData.first,
                        unitStyle = R.style.MonitorUnit
                    )
                }
            ebikeDataViewModel
                .battSecondaryData
                .observe(viewLifecycleOwner) {
                    // A change of turnOn is handled, and new charge percentages are shown while
                    // it stays on. On switch-off the stored extender texts are kept, but the
                    // range text is displayed instead.
                    if (it.turnOn != hasRangeExtender || it.turnOn) {
                        // Example: previous false and an emission with turnOn true store the
                        // formatted percentage and switch the label to the extender; a later
                        // turnOn false clears the flag and shows the stored range again.
                        hasRangeExtender = it.turnOn
                        if (hasRangeExtender) {
                            val battPrimData = measuresManager.formatPercentage(it.chargePercentage.toInt())
                            rangeExtenderPercentage = battPrimData.first
                            rangeExtenderValue = battPrimData.second
                        }
                        checkRangeExtender()
                    }
                }

            ebikeDataViewModel
                .ebmData
                .observe(viewLifecycleOwner) {
                    // While an extender is on, autonomy emissions are dropped, so switching the
                    // extender off shows the last range stored before it came on.
                    if (!hasRangeExtender) {
                        val formattedRange = measuresManager.formatRangeFromMeters(it.autonomy.toInt())
                        rangeValue = formattedRange.second
                        rangeUnit = formattedRange.first
                        checkRangeExtender()
                    }
                }
            // Set only after all three observers are registered, so later calls skip the whole
            // block.
            observesAreAdded = true
        }
    }
    private fun checkObjectConnected() {
        // A matching VIN attaches the battery observers; a mismatch or a null serial goes to the
        // object lookup instead.
        objectSerial?.let {
            if (objectSerial == Ebike.diagnosis.diagnosisData?.vinNumber) {
                observeOnConnected()
            } else {
                getObjectInstance()
            }
        } ?: getObjectInstance()
    }
    /**
     * If no object matches the serial, nothing on screen changes.
     */
    private fun getObjectInstance() {
        objectSerial?.let {
            myObjectsViewModel.getObjectBySerial(it)?.let { obj ->
                updateInfoObject(obj)
            }
        }
    }
    private fun updateInfoObject(objInstance: ObjectInstance) {
        // Clears the extender state and redraws the slot as plain range before the stored object's
        // battery range is applied.
        hasRangeExtender = false
        checkRangeExtender()
        objInstance.objectTree?.let { tree ->
            tree.firstOrNull {
                // Takes the first tree entry whose type alias is "battery"; with no such entry or
                // a null range, the range text stays as it was.
                it.objectModel?.objectType?.alias == BATTERY_TYPE_ALIAS
            }?.let { battCompo ->
                battCompo.range?.let { range ->
                    if (!hasRangeExtender) {
                        val formattedRange =
                            measuresManager.formatRangeFromMeters(range)
                        rangeValue = formattedRange.second
                        rangeUnit = formattedRange.first
                        checkRangeExtender()
                    }
                }
            }
        }
    }
    private fun checkRangeExtender() {
        // Label and value are switched together: with an extender the value shows the charge
        // percentage under the extender label, otherwise the range value and unit under the range
        // label.
        binding.tvOutputPowerRangeExtenderLabel.text =requireContext().getTranslation(
            id = if (hasRangeExtender) {
                binding.tvOutputPowerRangeExtenderValue.showTextWithUnit(
                    value = rangeExtenderValue, unit = rangeExtenderPercentage, unitStyle = R.style.MonitorUnit
                )
                R.id.my_ebike_label_range_extender_text
            } else {
                binding.tvOutputPowerRangeExtenderValue.showTextWithUnit(
                    unit = rangeUnit, value = rangeValue, unitStyle = R.style.MonitorUnit
                )
                R.id.my_ebike_label_range_text
            }
        )
    }
    private fun configureSpeedData() {
        // Ride speed is used while playing or paused, live speed only when its data is valid, and
        // the no-value pair otherwise.
        val speedInfo = if (ActivityManager.isPlaying == true || ActivityManager.isPaused == true) {
            measuresManager.formatCurrentSpeed(ActivitySpeed.activitySpeedData.speedMS)
        } else {
            if (Speed.speedData.validData) {
                measuresManager.formatCurrentSpeed(Speed.speedData.speedMS)
            } else {
                measuresManager.formatCurrentSpeedWhenNoValue()
            }
        }
        // The unit is written only while the view is empty, so the first unit formatted stays for
        // this view's lifetime.
        if (binding.tvSpeedUnit.text.isNullOrEmpty()) {
            binding.tvSpeedUnit.text = speedInfo.first
        }

        // The last two characters (decimal part) get a distinct text appearance
        binding.tvSpeedValue.text = SpannableString(speedInfo.second).apply {
            // The span starts two characters from the end, so the value needs at least two
            // characters; for "12.4" it covers indexes 2 to 4, styling ".4".
            setSpan(
                TextAppearanceSpan(
                    context, R.style.TextAppearance_App_SpeedMonitor_Value_Decimal
                ),
                speedInfo.second.length - 2, length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }
    // endregion METHODS

    // region COMPANION
    companion object {
        /**
         * Matched against each object tree entry's model type alias in updateInfoObject to find
         * the battery component.
         */
        private const val BATTERY_TYPE_ALIAS = "battery"
    }
    // endregion COMPANION
}
