package com.dalrarel.sbs.models.route

/**
 * One point of a route's elevation profile: x is the distance from the start and y the elevation,
 * both in metres.
 */
data class AltimetryPoint(
    val x: Double,
    val y: Double
)
