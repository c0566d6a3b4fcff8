/*
 * Error callback for the create interactor; it only logs the exception message at info level.
 */
package com.dalrarel.sbs.managers.route

import android.util.Log

// ON ERROR
object RouteCreateErrorHandler : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        Log.i("VMM RouteManager", "RouteManager.createRouteInteract() Error ${it.message}")
    }
}
