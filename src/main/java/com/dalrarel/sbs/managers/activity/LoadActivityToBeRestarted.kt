/*
 * Replaces the manager's activity, start time, state, recent instants and persisted count with a
 * stored activity's, then refreshes the models.
 */
package com.dalrarel.sbs.managers.activity

import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.models.activity.WayPointEnum

/**
 * Load the activity in the manager and model views to restart the activity
 * */
internal suspend fun loadActivityToBeRestarted(activityToLoad: Activity) {
    ActivityManager.activity = activityToLoad
    ActivityManager.timeStarting = activityToLoad.startDate.time
    ActivityManager.updateRealTimeActivityState(ActivityManager.activity!!.state)
    // Cleared first so instants from an earlier activity are not mixed in.
    ActivityManager.realTimeActivityInstants.clear()
    // Keeps at most the ten newest instants: with 25 stored, the last 10 load while
    // countTotalActivityInstantsPersisted becomes 25.
    ActivityManager.realTimeActivityInstants.addAll(
        activityToLoad.allActivityInstants.takeLast(
            10
        )
    )
    ActivityManager.countTotalActivityInstantsPersisted = activityToLoad.allActivityInstants.size
    ActivityManager.realTimeActivityInstants.lastOrNull()?.aw = WayPointEnum.PAUSE
    ActivityManager.updateModelsWithActivity()
}
