/*
 * Moshi model for one day's activity statistics. The annotations map snake_case JSON keys onto
 * properties whose names carry the unit, such as seconds or meters.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

data class ActivityStatDTO(
    @Json(name = "total") val total: Int? = null,
    @Json(name = "date") val date: String,
    @Json(name = "ride_time") val rideTimeInSec: Int? = null,
    @Json(name = "ride_distance") val rideDistanceInMeters: Int? = null,
    @Json(name = "elevation_gain") val elevationGainInMeters: Float? = null,
    @Json(name = "elevation_loss") val elevationLossInMeters: Float? = null,
    @Json(name = "calories") val calories: Float? = null
)
