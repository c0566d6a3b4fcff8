/*
 * Does the same as MonitorFragmentResumeAction: logs under LOG993, then calls
 * ActivityManager.resumeActivityWhenGpsGranted.
 */
package com.dalrarel.sbs.ui.features.main.monitor

import android.util.Log
import com.dalrarel.sbs.managers.activity.ActivityManager

object MonitorFragmentSetLayoutResumeAction : () -> Unit {
    override fun invoke() {
        Log.i("LOG993", "Checking if it is possible to resume activity")
        ActivityManager.resumeActivityWhenGpsGranted()
    }
}
