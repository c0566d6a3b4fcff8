package com.dalrarel.sbs.models.gpsStats

import com.dalrarel.sbs.models.location.LocationData

/**
 * Figures over the locations received since the last reset: how many, the distance they add up
 * to, and the worst and last horizontal accuracy.
 */
data class GpsStatsData(
    var locationsCount: Int = 0,
    var accDistanceM: Float = 0f,
    var maxAccuracyH: Int? = null,
    var lastLocationData: LocationData? = null
) {
    fun addNewLocation(locationData: LocationData, lastDistanceM: Float) {
        locationsCount += 1
        accDistanceM += lastDistanceM
        if (locationData.hasAccuracyH && locationData.accuracyH > (maxAccuracyH ?: -1)) {
            maxAccuracyH = locationData.accuracyH
        }
        lastLocationData = locationData
    }
}
