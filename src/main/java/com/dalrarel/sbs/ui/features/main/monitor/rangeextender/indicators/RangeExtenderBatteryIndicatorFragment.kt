/*
 * Shows two battery indicators for an e-bike, one for the primary battery and one for the range
 * extender, and switches them between a live state and a stored, disabled state. onViewCreated
 * registers observers on motor and connection data and reads the global diagnosis once, and each
 * of these paths ends in checkObjectConnected. When the stored serial matches the current
 * diagnosis VIN, onConnected enables the views and registers the battery observers a single time.
 * Otherwise the serial is looked up in MyObjectsViewModel and that object's battery charge is
 * drawn with the views disabled. objectSerial, observesAreAdded and infoEbikeIndicatorDataView are
 * the state these paths share.
 */
package com.dalrarel.sbs.ui.features.main.monitor.rangeextender.indicators

import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.models.objects.ObjectInstance
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.core.platform.component.BatteryStatusMonitorView
import com.dalrarel.common.ui.viewmodels.ebike.EbikeConnectionViewModel
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.sbs.databinding.RangeExtenderBatteryIndicatorBinding
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.viewmodels.ebike.MyObjectsViewModel
import kotlin.jvm.JvmStatic

class RangeExtenderBatteryIndicatorFragment : SupportFragment<RangeExtenderBatteryIndicatorBinding>() {
    override val bindingInflater:  (LayoutInflater, ViewGroup?, Boolean) -> RangeExtenderBatteryIndicatorBinding
        = RangeExtenderBatteryIndicatorBinding::inflate


    /**
     * All three view models are scoped to the activity, so they are the same instances any other
     * fragment of that activity gets.
     */
    private val ebikeConnViewModel by lazy { ViewModelProvider(requireActivity())[EbikeConnectionViewModel::class.java] }
    private val ebikeDataViewModel by lazy { ViewModelProvider(requireActivity())[EbikeDataViewModel::class.java] }
    private val myObjectsViewModel by lazy { ViewModelProvider(requireActivity())[MyObjectsViewModel::class.java] }
    private val measuresManager by lazy { MeasuresManager.getInstance(GetPreferencesInteract.getInstance(DalrarelOneFactoryUserRepo.getUserRepo(DalrarelOneApp.INSTANCE), DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(DalrarelOneApp.INSTANCE))) }

    /**
     * Set only from diagnosis data whose isValid is true; while it is null, neither the connected
     * nor the stored path does anything.
     */
    private var objectSerial: String? = null
    /**
     * Guards against adding the battery observers twice. It is reset per view because observers
     * bound to viewLifecycleOwner are dropped when the view is destroyed.
     */
    private var observesAreAdded = false
    /**
     * Caches the last drawn values so that identical battery emissions skip redrawing.
     */
    private var infoEbikeIndicatorDataView: InfoEbikeIndicatorDataView =
        InfoEbikeIndicatorDataView(null, null)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both fields are reset for the new view so that observerOnConnected registers again and
        // the first charge always redraws.
        observesAreAdded = false
        infoEbikeIndicatorDataView = InfoEbikeIndicatorDataView(null, null)
        observeLiveData()
    }

    override fun onResume() {
        super.onResume()

        // Re-evaluates the connected state each time the fragment resumes.
        checkObjectConnected()
    }

    private fun observeLiveData() {
        ebikeDataViewModel.motorData.observe(viewLifecycleOwner) {
            // The motor data value itself is unused; each emission only triggers a fresh read of
            // the shared diagnosis data.
            Ebike.diagnosis.diagnosisData?.let { data ->
                if (data.isValid) {
                    // Invalid diagnosis data keeps the previous serial, but the check below still
                    // runs with it.
                    objectSerial = data.vinNumber
                }
                checkObjectConnected()
            }
        }

        ebikeConnViewModel.ebikeConnectionData.observe(viewLifecycleOwner) {
            checkObjectConnected()
        }

        // Reads the diagnosis at once so the indicators do not wait for the first observer
        // emission.
        Ebike.diagnosis.diagnosisData?.let { data ->
            if (data.isValid) {
                objectSerial = data.vinNumber
            }
            checkObjectConnected()
        }


    }

    // Connected when the stored serial matches the current diagnosis VIN; otherwise show the stored object's data
    private fun checkObjectConnected() {
        // takeIf yields null for a null serial or a VIN mismatch, and the run branch then takes
        // over. For example, serial "A" with VIN "A" goes to onConnected, while serial "A" with a
        // null VIN goes to getObjectInstance.
        objectSerial?.takeIf { it == Ebike.diagnosis.diagnosisData?.vinNumber }?.also {
            onConnected()
        } ?: run {
            getObjectInstance()
        }
    }

    /**
     * Does nothing when the serial is null or no stored object has that serial.
     */
    private fun getObjectInstance() {
        objectSerial?.also { serial ->
            myObjectsViewModel.getObjectBySerial(serial)?.also {
                updateInfoObject(it)
            }
        }
    }

    private fun updateInfoObject(objectInstance: ObjectInstance) {


        // Clearing the cache makes the charge comparison below always differ, so the primary icon
        // is redrawn from the stored object.
        infoEbikeIndicatorDataView.isRangeExtender = false
        infoEbikeIndicatorDataView.currentRange = null
        infoEbikeIndicatorDataView.currentBatteryPrimaryCharge = null


        // With isRangeExtender false and no percentage, this draws the range extender as
        // disconnected.
        updateRangeExtenderIcon()

        // Takes the first node in the object tree whose type alias is the battery alias. The
        // lambda parameter shadows the outer objectInstance.
        objectInstance.objectTree?.find { it.objectModel?.objectType?.alias == BATTERY_TYPE_ALIAS }?.also { objectInstance ->
            objectInstance.stateOfCharge?.toFloat()?.let { stateOfCharge ->

                if (stateOfCharge != infoEbikeIndicatorDataView.currentBatteryPrimaryCharge) {

                    infoEbikeIndicatorDataView.currentBatteryPrimaryCharge = stateOfCharge


                    updateBatteryIcon(stateOfCharge)
                }
            }
        }


        // Disabling after drawing leaves the stored values visible but styled as offline.
        binding.infoEbikeIconBattery.batteryStatus.isEnable = false
        binding.infoEbikeIconRange.batteryStatus.isEnable = false
        binding.infoEbikeIconBattery.batteryStatusPb.isEnabled = false
        binding.infoEbikeIconRange.batteryStatusPb.isEnabled = false
        binding.infoEbikeIconBattery.root.isEnabled = false
        binding.infoEbikeIconRange.root.isEnabled = false

    }

    private fun onConnected() {
        binding.infoEbikeIconBattery.batteryStatus.isEnable = true
        binding.infoEbikeIconRange.batteryStatus.isEnable = true
        binding.infoEbikeIconBattery.batteryStatusPb.isEnabled = true
        binding.infoEbikeIconRange.batteryStatusPb.isEnabled = true
        binding.infoEbikeIconBattery.root.isEnabled = true
        binding.infoEbikeIconRange.root.isEnabled = true
        // The content view is made visible only here.
        binding.infoEbikeContent.visibility = View.VISIBLE

        observerOnConnected()
    }

    private fun observerOnConnected() {
        // Only the first connected check for a view adds these observers; later checks just
        // refresh the enabled state.
        if (!observesAreAdded) {
            ebikeDataViewModel.battPrimaryData.observe(viewLifecycleOwner) { data ->
                if (data.chargePercentage != infoEbikeIndicatorDataView.currentBatteryPrimaryCharge) {


                    infoEbikeIndicatorDataView.currentBatteryPrimaryCharge = data.chargePercentage

                    measuresManager.formatPercentage(data.chargePercentage.toInt())

                    updateBatteryIcon(data.chargePercentage)
                }
            }

            ebikeDataViewModel.battSecondaryData.observe(viewLifecycleOwner) { data ->


                if (data.turnOn != infoEbikeIndicatorDataView.isRangeExtender) {
                    infoEbikeIndicatorDataView.isRangeExtender = data.turnOn
                }
                updateRangeExtenderIcon(data.chargePercentage)


            }

            observesAreAdded = true
        }
    }

    /**
     * Updates the status view, the tint and the progress bar. Progress is set only on API 24 and
     * above, because setProgress(int, boolean) needs API 24; on older versions the bar's progress
     * value stays unchanged.
     */
    private fun updateBatteryIcon(cargePercentage: Float) {

            binding.infoEbikeIconBattery.batteryStatus.setBatteryPercentageCharge(
                cargePercentage
            )
            binding.infoEbikeIconBattery.batteryStatusPb.progressTintList = ColorStateList.valueOf(getProgressTintColor(cargePercentage))


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.infoEbikeIconBattery.batteryStatusPb.setProgress(
                    cargePercentage.toInt(), true)
            }

    }

    /**
     * The null default makes a call without arguments draw the disconnected state.
     */
    private fun updateRangeExtenderIcon(cargePercentage: Float? = null) {
        if (infoEbikeIndicatorDataView.isRangeExtender && cargePercentage != null) {
            binding.infoEbikeIconRange.batteryStatus.setBatteryPercentageCharge(
                cargePercentage
            )
            binding.infoEbikeIconRange.batteryStatusPb.progressTintList = ColorStateList.valueOf(getProgressTintColor(cargePercentage))

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.infoEbikeIconRange.batteryStatusPb.setProgress(
                    cargePercentage.toInt(), true)
            }

            measuresManager.formatPercentage(cargePercentage.toInt())
        } else {
            // Reached when the extender is off or no charge was given, so the range view shows the
            // disconnected colour and status.
            binding.infoEbikeIconRange.batteryStatus.isEnable = true
            binding.infoEbikeIconRange.batteryStatusPb.progressTintList = ColorStateList.valueOf(
                requireContext().getColor(
                    BatteryStatusMonitorView.StatesColors.DISCONNECTED.color
                )
            )
            binding.infoEbikeIconRange.batteryStatus.setStatusDisconnected()

        }

    }

    /**
     * Checks thresholds from the top down: 80 gives FULL, exactly 75 gives HIGH, 60 gives HIGH, 30
     * gives MEDIUM and 25 gives LOW. The else branch is reached only for NaN, because every
     * comparison with NaN is false.
     */
    private fun getProgressTintColor(batteryPercentageCharge:Float): Int {

        return requireContext().getColor(
            when {
                batteryPercentageCharge > 75f -> BatteryStatusMonitorView.StatesColors.BATTERY_FULL.color
                batteryPercentageCharge > 50f -> BatteryStatusMonitorView.StatesColors.BATTERY_HIGH.color
                batteryPercentageCharge > 25f -> BatteryStatusMonitorView.StatesColors.BATTERY_MEDIUM.color
                batteryPercentageCharge <= 25 -> BatteryStatusMonitorView.StatesColors.BATTERY_LOW.color
                else -> BatteryStatusMonitorView.StatesColors.DISCONNECTED.color
            }
        )

    }

    companion object {
        /**
         * JvmStatic exposes TAG and newInstance as static members to Java callers.
         */
        @JvmStatic
        val TAG = "RANGE_EXTENDER_BATTERY_INDICATOR_FRAG"
        /**
         * Compared with objectModel.objectType.alias to find the battery node in an object tree.
         */
        private const val BATTERY_TYPE_ALIAS = "battery"

        @JvmStatic
        fun newInstance(): RangeExtenderBatteryIndicatorFragment {
            return RangeExtenderBatteryIndicatorFragment()
        }
    }

}
