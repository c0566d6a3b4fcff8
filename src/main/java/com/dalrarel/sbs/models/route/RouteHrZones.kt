/*
 * Groups five RouteHrZone slots, hrZone1 to hrZone5, each nullable and null by default.
 */
package com.dalrarel.sbs.models.route

data class RouteHrZones (
    var hrZone1: RouteHrZone? = null,
    var hrZone2: RouteHrZone? = null,
    var hrZone3: RouteHrZone? = null,
    var hrZone4: RouteHrZone? = null,
    var hrZone5: RouteHrZone? = null
)
