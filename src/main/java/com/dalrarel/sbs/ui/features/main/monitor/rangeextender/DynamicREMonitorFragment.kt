/*
 * Shows the secondary battery's live data on two custom views: a consumption view and a system
 * view. Both observers and the resume hook read the same battSecondaryData LiveData from the
 * activity-scoped view model. Each emission passes the charge percentage to the system view, and
 * also the on/off state and current, which pick the states of both views. Views are looked up by
 * id on every update, so the layout must contain both ids.
 */
package com.dalrarel.sbs.ui.features.main.monitor.rangeextender

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalrarel.sbs.databinding.DynamicReMonitorFragmentBinding
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.dalrarel.common.models.objects.ebike.BatteryData
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.common.ui.viewmodels.ebike.EbikeDataViewModel
import com.dalrarel.sbs.R

class DynamicREMonitorFragment: SupportFragment<DynamicReMonitorFragmentBinding>() {

    companion object {
        /**
         * Current threshold in the same unit as currentBatteryAmp; values strictly above it count
         * as high consumption.
         */
        const val LIMIT_CURRENT_AMP = 1.83f
    }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> DynamicReMonitorFragmentBinding =
        DynamicReMonitorFragmentBinding::inflate

    /**
     * Scoped to the activity, so the same instance and data are shared with any other fragment of
     * that activity.
     */
    val ebikeDataViewModel: EbikeDataViewModel by lazy { ViewModelProvider(requireActivity()).get(EbikeDataViewModel::class.java) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observerLiveData()
    }

    override fun onResume() {
        super.onResume()

        // Re-applies the latest stored value on resume; does nothing if no value has been posted
        // yet.
        ebikeDataViewModel.battSecondaryData.value?.let { update(it) }
    }

    private fun observerLiveData() {
        ebikeDataViewModel.battSecondaryData.observe(viewLifecycleOwner, Observer {
            updateBatterySystem(it.chargePercentage)
        })

        ebikeDataViewModel.battSecondaryData.observe(viewLifecycleOwner, Observer {
            update(it)
        })
    }

    /**
     * When the battery is off, both views are reset, though the charge observer still sets the
     * charge.
     */
    private fun update(batteryData: BatteryData) {
        if (batteryData.turnOn) {
            updateSystem(batteryData.currentBatteryAmp)
        } else {
            requireView().findViewById<ConsumptionREView>(R.id.consumptionDynamicREMonitor).reset()
            requireView().findViewById<SystemREView>(R.id.systemDynamicREMonitor).reset()
        }
    }

    private fun updateBatterySystem(charge: Float) {
        requireView().findViewById<SystemREView>(R.id.systemDynamicREMonitor).setCharge(charge)
    }

    /**
     * Example: 2.0 gives HIGH/PROPULSION, 1.83 or 0.5 gives MID/PROPULSION, and 0 or any negative
     * value gives LOW/CHARGING.
     */
    private fun updateSystem(currentAmp: Float) {
        when {
            currentAmp > LIMIT_CURRENT_AMP -> {
                requireView().findViewById<ConsumptionREView>(R.id.consumptionDynamicREMonitor).status = ConsumptionREView.ConsumptionStates.HIGH
                requireView().findViewById<SystemREView>(R.id.systemDynamicREMonitor).systemStatus = SystemREView.SystemStatesView.PROPULSION
            }
            currentAmp > 0 && currentAmp <= LIMIT_CURRENT_AMP -> {
                requireView().findViewById<ConsumptionREView>(R.id.consumptionDynamicREMonitor).status = ConsumptionREView.ConsumptionStates.MID
                requireView().findViewById<SystemREView>(R.id.systemDynamicREMonitor).systemStatus = SystemREView.SystemStatesView.PROPULSION
            }
            else -> {
                requireView().findViewById<ConsumptionREView>(R.id.consumptionDynamicREMonitor).status = ConsumptionREView.ConsumptionStates.LOW
                requireView().findViewById<SystemREView>(R.id.systemDynamicREMonitor).systemStatus = SystemREView.SystemStatesView.CHARGING
            }
        }
    }
}
