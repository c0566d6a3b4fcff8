/*
 * Logs a successful route stop at info level, without using the route.
 */
package com.dalrarel.sbs.managers.route

import android.util.Log
import com.dalrarel.sbs.models.route.Route

object StopRouteOkCallback : (Route) -> Unit {

    override fun invoke(it: Route) {
        Log.i("VMM RouteManager", "RouteManager.stopRouteInteract() OK_RESUMING")
    }
}
