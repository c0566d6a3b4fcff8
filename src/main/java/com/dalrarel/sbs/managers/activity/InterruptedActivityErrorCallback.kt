/*
 * When looking up an interrupted activity fails, logs the message and resets activityInterrupted
 * to null.
 */
package com.dalrarel.sbs.managers.activity

import android.util.Log

internal object InterruptedActivityErrorCallback : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        Log.i("VMM ActivityManager", "GetLastActivityInterruptedWithInstantInteract   onError: ${it.message}")
        ActivityManager.activityInterrupted = null
    }
}
