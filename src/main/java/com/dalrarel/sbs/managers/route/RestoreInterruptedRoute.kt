/*
 * Reloads an interrupted route into RouteManager: marks it interrupted, restores its start time,
 * refills the real-time buffer with up to its last ten instants, then re-pauses from the newest
 * one.
 */
package com.dalrarel.sbs.managers.route

import com.dalrarel.sbs.models.route.Route
import com.dalrarel.sbs.models.route.RouteState
import com.dalrarel.sbs.models.route.WayPointEnum

suspend fun restoreInterruptedRoute(routeToLoad: Route) {
    routeToLoad.state = RouteState.INTERRUPTED
    RouteManager.route = routeToLoad
    RouteManager.timeStarting = routeToLoad.startDate.time
    RouteManager.updateRealTimeRouteState(RouteState.INTERRUPTED)

    RouteManager.realTimeRouteInstants.clear()
    RouteManager.realTimeRouteInstants.addAll(
        routeToLoad.allRouteInstants.takeLast(10)
    )
    // The count covers every stored instant, not only the ten buffered.
    RouteManager.countTotalRouteInstantsPersisted = routeToLoad.allRouteInstants.size

    //Restore last [allRouteInstants] [WayPointEnum.PAUSE]
    RouteManager.realTimeRouteInstants.lastOrNull()?.let {
        it.aw = WayPointEnum.PAUSE
        RouteManager.pauseRouteInteract()
    }

}
