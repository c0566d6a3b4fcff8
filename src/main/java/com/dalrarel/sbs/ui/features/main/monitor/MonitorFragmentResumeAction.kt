/*
 * Logs under the LOG993 tag, then calls ActivityManager.resumeActivityWhenGpsGranted; the log line
 * is written before that call.
 */
package com.dalrarel.sbs.ui.features.main.monitor

import android.util.Log
import com.dalrarel.sbs.managers.activity.ActivityManager

object MonitorFragmentResumeAction : () -> Unit {
    override fun invoke() {
        Log.i("LOG993", "Checking if it is possible to resume activity")
        ActivityManager.resumeActivityWhenGpsGranted()
    }
}
