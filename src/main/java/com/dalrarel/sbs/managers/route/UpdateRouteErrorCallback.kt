/*
 * Logs a failed route update at info level with the exception message.
 */
package com.dalrarel.sbs.managers.route

import android.util.Log

object UpdateRouteErrorCallback : (Exception) -> Unit {

    override fun invoke(it: Exception) {
        Log.i("VMM RouteManager", "RouteManager.updateRouteWhenNewLocationInteract() Error ${it.message}")
    }
}
