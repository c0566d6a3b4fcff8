/*
 * Logs a success message once a pause is persisted; the activity passed in is not used.
 */
package com.dalrarel.sbs.managers.activity

import android.util.Log

import com.dalrarel.sbs.models.activity.Activity

internal object PauseActivityCallback : (Activity) -> Unit {
    override fun invoke(it: Activity) {
        Log.i("VMM ActivityManager", "ActivityManager.pauseActivityInteract() OK_RESUMING")
    }
}
