package com.dalrarel.sbs.ui.features.main.monitor

import com.dalrarel.sbs.managers.activity.ActivityManager
import kotlinx.coroutines.delay

suspend fun startActivityAfterDelay(fragment: MonitorFragment) {
    // Yields once so the start happens on the next dispatch
    delay(0L)
    // If the fragment is detached, activity is null and nothing starts.
    fragment.activity?.let { ActivityManager.startActivity(it, fragment) }
}
