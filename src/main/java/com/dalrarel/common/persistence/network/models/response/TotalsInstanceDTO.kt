/*
 * Holds ride totals as nullable doubles; only the last three are var, so they can be reassigned
 * after parsing, unlike rideTime and rideDistance.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

data class TotalsInstanceDTO(
    @Json(name = "ride_time") val rideTime: Double? = null,
    @Json(name = "ride_distance") val rideDistance: Double? = null,
    @Json(name = "elevation_gain") var elevationGain: Double? = null,
    @Json(name = "elevation_loss") var elevationLost: Double? = null,
    @Json(name = "calories") var calories: Double? = null
)
