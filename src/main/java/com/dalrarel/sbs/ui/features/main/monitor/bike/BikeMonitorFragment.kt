/*
 * Shows the bike's monitor data in a fragment whose layout is inflated through the generated
 * binding that bindingInflater supplies.
 */
package com.dalrarel.sbs.ui.features.main.monitor.bike

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.databinding.BikeMonitorFragmentBinding

/**
 * [SupportFragment] in charge of showing the information given by the bike.
 */
class BikeMonitorFragment : SupportFragment<BikeMonitorFragmentBinding>() {

    override val bindingInflater:
            (LayoutInflater, ViewGroup?, Boolean) -> BikeMonitorFragmentBinding = BikeMonitorFragmentBinding::inflate

    /**
     * Adds nothing beyond the base class behaviour on resume.
     */
    override fun onResume() {
        super.onResume()
    }

}
