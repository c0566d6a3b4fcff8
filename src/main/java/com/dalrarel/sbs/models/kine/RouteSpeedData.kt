/*
 * Mutable ride speed values. The max-speed distance and elevation stay null until loaded.
 */
package com.dalrarel.sbs.models.kine

class RouteSpeedData(
    var speedMS: Float = 0f,
    var speedKmH: Float = 0f,
    var maxSpeedKmH: Float = 0f,
    var avgSpeedKmH: Float = 0f,
    var maxSpeedDistanceM: Int? = null,
    var maxSpeedElevation: Float? = null
)
