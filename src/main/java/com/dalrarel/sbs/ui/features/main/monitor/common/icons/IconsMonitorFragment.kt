package com.dalrarel.sbs.ui.features.main.monitor.common.icons

import com.dalrarel.common.ui.core.platform.SupportFragment
import com.dalrarel.sbs.R

/**
 * Shows only its layout; this fragment adds no behaviour of its own.
 */
class IconsMonitorFragment : SupportFragment() {

    override fun layoutId(): Int {
        return R.layout.icons_monitor_fragment
    }
}
