/*
 * Immutable record pairing a LocationData with distance, accumulated time and device timestamp
 * values.
 */
package com.dalrarel.sbs.models.activity

import com.dalrarel.sbs.models.location.LocationData

data class LocationInstant(
    val locationData: LocationData,
    val lastDistanceM: Float,
    val accTimeInMillis: Long,
    val timestampDevice: Long
)
