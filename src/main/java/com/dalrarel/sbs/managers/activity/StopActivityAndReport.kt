/*
 * Stops an activity by running StopActivityInteract, obtained from the app instance, with that
 * activity; the success and failure callbacks only write info logs.
 */
package com.dalrarel.sbs.managers.activity

import android.util.Log
import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.activity.StopActivityInteract

internal suspend fun stopActivityAndReport(activity: Activity) {

    StopActivityInteract.getInstance(DalrarelOneApp.INSTANCE).execute(
        StopActivityInteract.Params(activity),
        {
            Log.i("VMM ActivityManager", "ActivityManager.stopActivityInteract() OK_RESUMING")
        },
        {
            // The failure callback only logs the message and does not rethrow it.
            Log.i("VMM ActivityManager", "ActivityManager.stopActivityInteract() Error ${it.message}")
        }
    )
}
