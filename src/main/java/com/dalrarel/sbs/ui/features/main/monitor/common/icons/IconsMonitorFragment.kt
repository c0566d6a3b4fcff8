/*
 * A fragment whose only code hands IconsMonitorFragmentBinding's inflate function to the
 * SupportFragment base class as its bindingInflater; it adds no logic of its own.
 */
package com.dalrarel.sbs.ui.features.main.monitor.common.icons

import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalrarel.sbs.databinding.IconsMonitorFragmentBinding
import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.R

class IconsMonitorFragment : SupportFragment<IconsMonitorFragmentBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> IconsMonitorFragmentBinding =
        IconsMonitorFragmentBinding::inflate
}
