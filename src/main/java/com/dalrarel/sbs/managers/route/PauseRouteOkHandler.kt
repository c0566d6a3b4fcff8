/*
 * Success callback for the pause interactor; it only logs and leaves the route untouched.
 */
package com.dalrarel.sbs.managers.route

import android.util.Log
import com.dalrarel.sbs.models.route.Route

// ON PAUSE
object PauseRouteOkHandler : (Route) -> Unit {
    override fun invoke(it: Route) {
        Log.i("VMM RouteManager", "RouteManager.pauseRouteInteract() OK_RESUMING")
    }
}
