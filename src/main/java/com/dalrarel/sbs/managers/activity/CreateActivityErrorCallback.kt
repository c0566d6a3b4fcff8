/*
 * Logs at info level the message of an exception raised while creating an activity.
 */
package com.dalrarel.sbs.managers.activity

import android.util.Log

internal object CreateActivityErrorCallback : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        Log.i("VMM ActivityManager","ActivityManager.createActivityInteract()" +
                " Error ${it.message}")

    }
}
