/*
 * Holds one set of activity totals (count, date, ride time, distance, elevation gain and loss, and
 * calories), with every field nullable and defaulting to null.
 */
package com.dalrarel.sbs.models.activity

import java.util.Date

data class ActivityStat(
    var total: Int? = null,
    val date: Date? = null,
    var rideTimeInSec: Int? = null,
    var rideDistanceInMeters: Int? = null,
    var elevationGainInMeters: Float? = null,
    var elevationLossInMeters: Float? = null,
    var calories: Float? = null
)
