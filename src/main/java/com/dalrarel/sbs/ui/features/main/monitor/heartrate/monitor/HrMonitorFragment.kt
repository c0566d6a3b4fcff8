/*
 * Hands the generated inflate function of the heart-rate monitor layout's binding to
 * SupportFragment through bindingInflater, and adds no other behavior of its own.
 */
package com.dalrarel.sbs.ui.features.main.monitor.heartrate.monitor

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.databinding.HeartRateMonitorFragmentBinding

class HrMonitorFragment : SupportFragment<HeartRateMonitorFragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> HeartRateMonitorFragmentBinding =
        HeartRateMonitorFragmentBinding::inflate
}
