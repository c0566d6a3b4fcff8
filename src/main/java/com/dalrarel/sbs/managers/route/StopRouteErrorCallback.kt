/*
 * Logs a failed route stop at info level with the exception message.
 */
package com.dalrarel.sbs.managers.route

import android.util.Log

object StopRouteErrorCallback : (Exception) -> Unit {

    override fun invoke(it: Exception) {
        Log.i("VMM RouteManager", "RouteManager.stopRouteInteract() Error ${it.message}")
    }
}
