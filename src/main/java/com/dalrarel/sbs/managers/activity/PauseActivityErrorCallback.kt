/*
 * Logs at info level the message of an exception raised while pausing an activity.
 */
package com.dalrarel.sbs.managers.activity

import android.util.Log

internal object PauseActivityErrorCallback : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        Log.i("VMM ActivityManager", "ActivityManager.pauseActivityInteract() error " + it.message)
    }
}
