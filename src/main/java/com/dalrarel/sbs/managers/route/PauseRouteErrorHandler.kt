/*
 * Error callback for the pause interactor; it only logs the exception message at info level.
 */
package com.dalrarel.sbs.managers.route

import android.util.Log

// Pause ERROR
object PauseRouteErrorHandler : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        Log.i("VMM RouteManager", "RouteManager.pauseRouteInteract() error ${it.message}")
    }
}
