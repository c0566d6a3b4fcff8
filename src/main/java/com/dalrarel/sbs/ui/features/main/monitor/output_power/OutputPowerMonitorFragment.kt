/*
 * Declares the output power monitor screen by handing the generated binding's inflate function to
 * SupportFragment for creating its view.
 */
package com.dalrarel.sbs.ui.features.main.monitor.output_power

import android.view.LayoutInflater
import android.view.ViewGroup

import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.databinding.OutputPowerMonitorFragmentBinding

class OutputPowerMonitorFragment : SupportFragment<OutputPowerMonitorFragmentBinding>(){

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> OutputPowerMonitorFragmentBinding =
        OutputPowerMonitorFragmentBinding::inflate
}
