/*
 * Success callback for route creation; it sets the persisted count to 2, matching the two instants
 * createNewRoute sent.
 */
package com.dalrarel.sbs.managers.route

import com.dalrarel.sbs.models.route.Route

object RouteCreatedHandler : (Route) -> Unit {
    override fun invoke(it: Route) {
        RouteManager.countTotalRouteInstantsPersisted = 2
    }
}
