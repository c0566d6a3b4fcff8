/*
 * Success callback for the resume interactor; it takes the route and does nothing.
 */
package com.dalrarel.sbs.managers.route

import com.dalrarel.sbs.models.route.Route

// ON RESUMED
object ResumeRouteDoneHandler : (Route) -> Unit {
    override fun invoke(it: Route) {
        //empty
    }
}
