/*
 * Fragment that shows the range extender monitor layout and adds nothing beyond the binding it
 * inflates.
 */
package com.dalrarel.sbs.ui.features.main.monitor.rangeextender

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.databinding.RangeExtenderMonitorFragmentBinding

/**
 * RangeExtenderMonitorFragment
 *
 * @constructor Create empty Range extender monitor fragment
 */
class RangeExtenderMonitorFragment: SupportFragment<RangeExtenderMonitorFragmentBinding>() {
    /**
     * Passes the generated inflate function to SupportFragment as the factory for the binding.
     */
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> RangeExtenderMonitorFragmentBinding =
        RangeExtenderMonitorFragmentBinding::inflate


}
