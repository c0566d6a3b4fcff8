/*
 * Action that calls ActivityManager.resumeInterruptedActivityWhenGpsGranted, not the
 * resumeActivityWhenGpsGranted that the other resume actions call.
 */
package com.dalrarel.sbs.ui.features.main.monitor

import com.dalrarel.sbs.managers.activity.ActivityManager

object NotifyResumeResultResumeAction : () -> Unit {
    override fun invoke() {
        ActivityManager.resumeInterruptedActivityWhenGpsGranted()
    }
}
