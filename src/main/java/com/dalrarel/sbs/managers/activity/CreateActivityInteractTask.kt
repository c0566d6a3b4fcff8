/*
 * Persists a new activity together with its first two real-time instants, numbered 1 and 2, and
 * hands the outcome to CreatedActivityCallback or CreateActivityErrorCallback.
 */
package com.dalrarel.sbs.managers.activity

import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.activity.CreateActivityInteract

/**
 * Needs at least two entries in realTimeActivityInstants; with fewer, the indexing throws before
 * anything is sent.
 */
internal suspend fun createActivityInteractTask(activity: Activity) {
    ActivityManager.realTimeActivityInstants[0].counter = 1
    ActivityManager.realTimeActivityInstants[1].counter = 2
    CreateActivityInteract.getInstance(DalrarelOneApp.INSTANCE).execute(
        CreateActivityInteract.Params(
            firstInstant = ActivityManager.realTimeActivityInstants[0],
            secondInstant = ActivityManager.realTimeActivityInstants[1],
            activity = activity),
        onSuccess = CreatedActivityCallback,
        onError = CreateActivityErrorCallback
    )
}
