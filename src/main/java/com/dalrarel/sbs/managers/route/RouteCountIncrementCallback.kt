/*
 * Counts each successfully persisted route instant in RouteManager's shared total.
 */
package com.dalrarel.sbs.managers.route

import com.dalrarel.sbs.models.route.Route

object RouteCountIncrementCallback : (Route) -> Unit {

    override fun invoke(it: Route) {
        RouteManager.countTotalRouteInstantsPersisted++
    }
}
