/*
 * Holds optional ride totals for one assist level; every field defaults to null.
 */
package com.dalrarel.sbs.models.route

data class RouteAssistLevel(
    var rideDistance: Float? = null,
    var rideTime: Int? = null,
    var elevationGain: Float? = null,
    var elevationLoss: Float? = null,
    var calories: Float? = null,
)
