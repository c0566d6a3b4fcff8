/*
 * Holds remaining distance and duration. The init block always replaces any given arrival time
 * with now plus the whole remaining seconds.
 */
package com.dalrarel.sbs.models.navigation

import java.util.Date

class NavigationProgressData(
    val distanceRemainingInMeters: Float,
    val durationRemainingInSeconds: Double,
    var estimatedTimeArrival: Date? = null
) {
    init {
        this.estimatedTimeArrival = Date(System.currentTimeMillis() + durationRemainingInSeconds.toLong() * 1000)
    }
}
