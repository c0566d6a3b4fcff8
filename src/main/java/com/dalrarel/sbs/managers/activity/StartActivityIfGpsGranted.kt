/*
 * Builds a new PLAYING activity whose start and stop dates both equal
 * ActivityManager.timeStarting, and stores it on ActivityManager.
 */
package com.dalrarel.sbs.managers.activity

import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.models.activity.ActivityState
import java.util.Date

internal fun startActivityInBackground() {
    val date = Date(ActivityManager.timeStarting)
    ActivityManager.activity = Activity(
        state = ActivityState.PLAYING,
        startDate = date,
        stopDate = date
    )

}
