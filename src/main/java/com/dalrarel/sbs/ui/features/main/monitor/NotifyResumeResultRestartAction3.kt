/*
 * Calls ActivityManager.reset before starting an activity with the fragment's host;
 * requireActivity throws if the fragment is not attached.
 */
package com.dalrarel.sbs.ui.features.main.monitor

import com.dalrarel.sbs.managers.activity.ActivityManager

class NotifyResumeResultRestartAction3(private val fragment: MonitorFragment) : () -> Unit {
    override fun invoke() {
        ActivityManager.reset()
        ActivityManager.startActivity(fragment.requireActivity(), fragment)
    }
}
