/*
 * Wraps a list of route summaries with a separate total count.
 */
package com.dalrarel.sbs.models.route

data class Routes(
    var listRoutes: List<RouteProcessed>,
    var total: Int
)
