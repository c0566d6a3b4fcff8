package com.dalrarel.sbs.models.location

/**
 * One location fix as the ride code keeps it. speed is replaced by the speed worked out between
 * two fixes, so it may be null even when hasSpeed is true.
 */
data class LocationData(
    val latitude: Double,
    val longitude: Double,
    val time: Long,
    val hasAccuracyH: Boolean,
    val accuracyH: Int,
    val hasSpeed: Boolean,
    var speed: Float?,
    val hasAltitude: Boolean,
    val altitude: Float
)
