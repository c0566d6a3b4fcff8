/*
 * Error callback for the interrupted-route lookup; it logs the message and sets routeInterrupted
 * to null.
 */
package com.dalrarel.sbs.managers.route

import android.util.Log

// ON ERROR
object RouteInterruptedErrorHandler : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        Log.i("VMM RouteManager", "GetLastRouteInterruptedWithInstantInteract   onError: ${it.message}")
        RouteManager.routeInterrupted = null
    }
}
