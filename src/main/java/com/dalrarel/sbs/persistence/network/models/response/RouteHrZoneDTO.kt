/*
 * Moshi model for one heart-rate zone: average bpm, percentage and time, each nullable.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

data class RouteHrZoneDTO(
	@Json(name = "avg_bpm") val avgBpm: Int? = null,
	@Json(name = "percentage") val percentage: Float? = null,
	@Json(name = "time") val time: Int? = null
)
