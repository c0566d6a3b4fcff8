/*
 * Builds an e-bike monitor screen showing speed, the main battery's percentage, voltage and
 * watt-hours, and one slot that shows either the remaining range or the range extender's charge.
 * Its view models are shared at activity scope. Motor-data and connection emissions read the VIN
 * from the diagnosis singleton into objectSerial and call checkObjectConnected. If the serial
 * matches the connected bike, observeOnConnected attaches the battery and EBM observers once.
 * Otherwise the range is filled from the stored object found by serial. The observers only write
 * the range fields and hasRangeExtender, and checkRangeExtender is the one place that draws that
 * slot from them.
 */
package com.dalrarel.sbs.ui.features.main.monitor.rangeextender.monitor

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.domain.core.extension.getTranslation
import com.dalrarel.common.domain.core.extension.showTextWithUnit
import com.dalrarel.common.models.kine.Speed
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.sbs.R
import com.dalrarel.sbs.databinding.CommonsRangeExtenderMetricsMonitorFragmentBinding
import com.dalrarel.sbs.managers.activity.ActivityManager
import com.dalrarel.sbs.models.kine.ActivitySpeed
import com.dalrarel.sbs.ui.features.main.home.indicators.InfoEbikeIndicatorFragment
import com.dalrarel.sbs.ui.features.main.monitor.rangeextender.indicators.RangeExtenderBatteryIndicatorFragment
import com.dalrarel.sbs.ui.viewmodels.ebike.MyObjectsViewModel
import com.dalrarel.sbs.ui.viewmodels.kine.KineViewModel
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp

class CommonREMetricsMonitorFragment :
    SupportFragment<CommonsRangeExtenderMetricsMonitorFragmentBinding>() {
    // Range Extender
    private var hasRangeExtender = false

    override val bindingInflater:
        (LayoutInflater, ViewGroup?, Boolean) -> CommonsRangeExtenderMetricsMonitorFragmentBinding
        get() = CommonsRangeExtenderMetricsMonitorFragmentBinding::inflate

    /**
     * Taken from requireActivity(), so sibling fragments of the same activity share the instance.
     * Lazy because the activity only exists once the fragment is attached.
     */
    private val ebikeConnViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EbikeConnectionViewModel::class.java)
    }

    private val ebikeDataViewModel by lazy {
        ViewModelProvider(requireActivity()).get(EbikeDataViewModel::class.java)
    }

    private val kineViewModel by lazy {
        ViewModelProvider(requireActivity()).get(KineViewModel::class.java)
    }

    private val myObjectsViewModel by lazy {
        ViewModelProvider(requireActivity()).get(MyObjectsViewModel::class.java)
    }

    /**
     * The format* results are pairs used here as unit first and value second, following the user's
     * measurement preferences.
     */
    private val measuresManager by lazy {
        MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE),
                DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE)
            )
        )
    }

    private var objectSerial: String? = null

    /**
     * Placeholders shown until battery or EBM data arrives. rangeUnit is replaced in
     * onViewCreated.
     */
    private var rangeValue = "--"
    private var rangeUnit = "Km"
    private var rangeExtenderValue = "--"
    private var rangeExtenderPercentage = "%"

    /**
     * Without this guard, every motor or connection emission would register another set of battery
     * and EBM observers through checkObjectConnected.
     */
    private var observesAreAdded = false

    companion object {
        private const val BATTERY_TYPE_ALIAS = "battery"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The unit comes from the no-value format so it matches the user's settings before any
        // data arrives.
        rangeUnit = measuresManager.formatRangeWhenNoValue().first
        // Observers registered for a previous view went away with it.
        observesAreAdded = false
        // Draws the label and placeholders before any observer fires. It needs binding, so it must
        // run after the view exists.
        checkRangeExtender()
        // Observe
        observeLiveData()

        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.infoEbikeIndicator,
                RangeExtenderBatteryIndicatorFragment.newInstance(),
                InfoEbikeIndicatorFragment.TAG
            )
            .commit()
    }

    private fun observeLiveData() {
        ebikeDataViewModel.motorData.observe(viewLifecycleOwner) {
            // Reads the diagnosis singleton, not the emitted value. A VIN is stored only when the
            // diagnosis is valid.
            val diagnosisData = Ebike.diagnosis.diagnosisData
            diagnosisData?.let {
                if (it.isValid) {
                    objectSerial = it.vinNumber
                }
                checkObjectConnected()
            }
        }
        ebikeConnViewModel.ebikeConnectionData.observe(viewLifecycleOwner) {
            checkObjectConnected()
        }

        // Handles diagnosis data that is already present, because observers above may not fire
        // until the next change.
        Ebike.diagnosis.diagnosisData?.let {
            if (it.isValid) {
                objectSerial = it.vinNumber
            }
            checkObjectConnected()
        }

        // Both speed streams trigger the same recompute, and configureSpeedData reads the
        // singletons itself.
        kineViewModel.getSpeedData().observe(viewLifecycleOwner) {
            configureSpeedData()
        }

        kineViewModel.getActivitySpeedData().observe(viewLifecycleOwner) {
            configureSpeedData()
        }
    }

    private fun observeOnConnected() {
        if (observesAreAdded) return
        // The primary battery fills three fields, each as a value plus a styled unit.
        ebikeDataViewModel.battPrimaryData.observe(viewLifecycleOwner) {
            val formattedPercentage = measuresManager.formatPercentage(it.chargePercentage.toInt())
            val formattedVoltage = measuresManager.formatBattVoltage(it.voltage)
            val formattedWatts = measuresManager.formatWatts(it.remainingWh)
            binding.tvInternalBatteryValue.showTextWithUnit(
                value = formattedPercentage.second,
                unit = formattedPercentage.first,
                unitStyle = R.style.MonitorUnit
            )

            binding.tvVoltageValue.showTextWithUnit(
                value = formattedVoltage.second,
                unit = formattedVoltage.first,
                unitStyle = R.style.MonitorUnit
            )

            binding.tvBatteryWattsValue.showTextWithUnit(
                value = formattedWatts.second,
                unit = formattedWatts.first,
                unitStyle = R.style.MonitorUnit
            )
        }

        ebikeDataViewModel.battSecondaryData.observe(viewLifecycleOwner) {
            // A change in turnOn updates the label. The extender percentage is read whenever
            // turnOn is true, so updates while it stays on are shown.
            if (it.turnOn != hasRangeExtender || it.turnOn) {
                hasRangeExtender = it.turnOn
                if (hasRangeExtender) {
                    measuresManager.formatPercentage(it.chargePercentage.toInt()).let { pair ->
                        rangeExtenderPercentage = pair.first
                        rangeExtenderValue = pair.second
                    }
                }
                checkRangeExtender()
            }
        }

        ebikeDataViewModel.ebmData.observe(viewLifecycleOwner) {
            // While the extender is on, autonomy is ignored, so rangeValue can be stale when the
            // extender turns off.
            if (!hasRangeExtender) {
                measuresManager.formatRangeFromMeters(it.autonomy.toInt()).let { pair ->
                    rangeUnit = pair.first
                    rangeValue = pair.second
                }
                checkRangeExtender()
            }
        }

        observesAreAdded = true
    }

    private fun checkObjectConnected() {
        // With a serial that matches the current VIN, live observers are attached. With a mismatch
        // or no serial, the stored object is used instead.
        objectSerial?.also {
            if (it == Ebike.diagnosis.diagnosisData?.vinNumber) {
                // Specific object is connected
                observeOnConnected()
            } else {
                getObjectInstance()
            }
        } ?: run {
            // No object connected
            getObjectInstance()
        }
    }

    private fun getObjectInstance() {
        // With no serial, nothing is updated and the placeholders stay.
        objectSerial?.also {
            myObjectsViewModel.getObjectBySerial(it)?.also { model ->
                updateInfoObject(model)
            }
        }
    }

    private fun updateInfoObject(objectInstance: ObjectInstance) {
        // Forces range mode before loading the stored battery range, so the slot shows range
        // rather than extender charge.
        hasRangeExtender = false
        checkRangeExtender()

        // Uses the first node in the tree whose model type alias is the battery alias. If there is
        // no such node or its range is null, the current range values are kept.
        objectInstance.objectTree?.find {
            it.objectModel?.objectType?.alias == BATTERY_TYPE_ALIAS
        }?.apply {
            range?.also {
                if (!hasRangeExtender) {
                    measuresManager.formatRangeFromMeters(it.toInt()).let { pair ->
                        rangeValue = pair.second
                        rangeUnit = pair.first
                    }
                    checkRangeExtender()
                }
            }
        }
    }

    private fun checkRangeExtender() {
        // The label switches between the range-extender and range texts, keyed by the same flag
        // that chooses the value pair below.
        binding.tvRangeExtenderLabel.text = getTranslation(
            requireContext(),
            if (hasRangeExtender) R.id.my_ebike_label_range_extender_text
            else R.id.my_ebike_label_range_text
        )

        if (hasRangeExtender) {
            binding.tvRangeExtenderValue.showTextWithUnit(
                value = rangeExtenderValue,
                unit = rangeExtenderPercentage,
                unitStyle = R.style.MonitorUnit
            )
        } else {
            binding.tvRangeExtenderValue.showTextWithUnit(
                value = rangeValue,
                unit = rangeUnit,
                unitStyle = R.style.MonitorUnit
            )
        }
    }

    private fun configureSpeedData() {
        val valueUnitPair =
            if (ActivityManager.isPlaying() || ActivityManager.isPaused())
                measuresManager.formatCurrentSpeed(ActivitySpeed.activitySpeedData.speedMS)
            else {
                if (Speed.speedData.validData)
                    measuresManager.formatCurrentSpeed(Speed.speedData.speedMS)
                else measuresManager.formatCurrentSpeedWhenNoValue()
            }

        // The unit is written only while the field is empty. A later change of unit is not applied
        // while this view lives.
        if (binding.tvSpeedUnit.text.isNullOrEmpty()) {
            binding.tvSpeedUnit.text = valueUnitPair.first
        }
        // The last two characters get the decimal text appearance. For example, "12.5" has length
        // 4, so the span runs from 2 to 4 and ".5" is styled.
        binding.tvSpeedValue.text = SpannableString(valueUnitPair.second)
            .also { span ->
                span.setSpan(
                    TextAppearanceSpan(
                        context,
                        R.style.TextAppearance_App_SpeedMonitor_Value_Decimal
                    ),
                    valueUnitPair.second.length - 2,
                    span.length,
                    SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
    }
}
