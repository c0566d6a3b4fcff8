/*
 * Sends the newest buffered route instant and the route to the pause interactor; with an empty
 * buffer nothing is sent and neither handler runs.
 */
package com.dalrarel.sbs.managers.route

import com.dalrarel.sbs.models.route.Route
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.route.PauseRouteInteract

suspend fun pauseRoute(route: Route) {
    // At least one RouteInstant
    if (RouteManager.realTimeRouteInstants.size > 0) {
        val routeInstant = RouteManager.realTimeRouteInstants.last()
        val interactor = PauseRouteInteract.getInstance(DalrarelOneApp.INSTANCE)
        interactor.execute(
            PauseRouteInteract.Params(routeInstant, route),
            PauseRouteOkHandler, PauseRouteErrorHandler
        )
    }
}
