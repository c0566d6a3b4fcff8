/*
 * Persists a pause for the given activity, using the newest real-time instant as the paused
 * instant and sending the outcome to the pause callbacks.
 */
package com.dalrarel.sbs.managers.activity

import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.activity.PauseActivityInteract

internal suspend fun pauseActivityInteractTask(activity: Activity){
    // last() throws on an empty list, so with no instants nothing is sent and neither callback
    // runs.
    if (ActivityManager.realTimeActivityInstants.isNotEmpty()) {
        PauseActivityInteract.getInstance(DalrarelOneApp.INSTANCE).execute(
            PauseActivityInteract.Params(
                pausedInstant = ActivityManager.realTimeActivityInstants.last(),
                activity = activity
            ),
            onSuccess = PauseActivityCallback,
            onError = PauseActivityErrorCallback,
        )
    }
}
