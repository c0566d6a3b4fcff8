/*
 * Moshi response model for an activity's ride distance, ride time, elevation gain and loss, and
 * calories, read from snake_case JSON keys; no field is nullable or has a default.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

data class ActivityLevelDTO(

    @Json(name = "ride_distance")
    val rideDistance: Float,

    @Json(name = "ride_time")
    val rideTime: Int,

    @Json(name = "elevation_gain")
    val elevationGain: Float,

    @Json(name = "elevation_loss")
    val elevationLoss: Float,

    @Json(name = "calories")
    val calories: Float,
)
