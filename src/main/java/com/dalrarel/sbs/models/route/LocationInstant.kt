/*
 * Pairs a location reading with distance so far, accumulated time and a device timestamp.
 */
package com.dalrarel.sbs.models.route

import com.dalrarel.sbs.models.location.LocationData

data class LocationInstant(
    val locationData: LocationData,
    val lastDistanceM: Float,
    val accTimeInMillis: Long,
    val timestampDevice: Long
)
