/*
 * Carries one route level's ride distance, ride time, elevation gain and loss, and calories, which
 * Moshi reads from snake_case JSON keys.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

data class RouteLevelDTO(
    @Json(name = "ride_distance") val rideDistance: Float,
    @Json(name = "ride_time") val rideTime: Int,
    @Json(name = "elevation_gain") val elevationGain: Float,
    @Json(name = "elevation_loss") val elevationLoss: Float,
    @Json(name = "calories") val calories: Float
)
