package com.dalrarel.sbs.managers.route

import com.dalrarel.sbs.models.route.Route

// ON Route INTERRUPTED FOUND
object RouteInterruptedFoundHandler : (Route) -> Unit {
    /**
     * A found route is ignored when RouteManager already holds a route.
     */
    override fun invoke(findRoute: Route) {
        if (RouteManager.route == null) {//Only if the route is not loaded from memory
            RouteManager.initRouteToBeRestarted(findRoute)
        }
    }
}
