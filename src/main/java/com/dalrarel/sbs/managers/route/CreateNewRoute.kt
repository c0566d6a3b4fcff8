/*
 * Starts persisting a new route from the first two real-time route instants, numbering them 1 and
 * 2 before handing them with the route to the create interactor.
 */
package com.dalrarel.sbs.managers.route

import com.dalrarel.sbs.models.route.Route
import com.dalrarel.sbs.models.route.RouteInstant
import com.dalrarel.sbs.ui.DalrarelOneApp
import com.dalrarel.sbs.ui.interactor.route.CreateRouteInteract

suspend fun createNewRoute(route: Route) {
    // Needs at least two buffered instants, or the indexing throws; on success RouteCreatedHandler
    // sets the persisted count to 2.
    RouteManager.realTimeRouteInstants[0].counter = 1
    RouteManager.realTimeRouteInstants[1].counter = 2

    //First two Route Instants used to generate a Route
    val routeInstants: Pair<RouteInstant, RouteInstant> = Pair(RouteManager.realTimeRouteInstants[0], RouteManager.realTimeRouteInstants[1])

    val createRouteInteract = CreateRouteInteract.getInstance(DalrarelOneApp.INSTANCE)
    val params = CreateRouteInteract.Params(routeInstants.first,routeInstants.second, route)
    createRouteInteract.execute(params, RouteCreatedHandler, RouteCreateErrorHandler)

}
