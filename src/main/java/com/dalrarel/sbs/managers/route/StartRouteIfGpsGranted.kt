/*
 * Builds a new route in PLAYING state and replaces RouteManager.route with it, using
 * RouteManager.timeStarting, as epoch milliseconds, for both start timestamps.
 */
package com.dalrarel.sbs.managers.route

import com.dalrarel.sbs.models.route.Route
import com.dalrarel.sbs.models.route.RouteState
import java.util.Date

suspend fun startRouteIfGpsGranted() {
    val timeStartingDate = Date(RouteManager.timeStarting)
    RouteManager.route = Route(
        state = RouteState.PLAYING,
        timeStartingDate = timeStartingDate,
        timeStarting = timeStartingDate
    )
}
