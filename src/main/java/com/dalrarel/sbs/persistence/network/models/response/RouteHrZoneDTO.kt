package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * Stats for one heart-rate zone; any missing key leaves its field null.
 */
data class RouteHrZoneDTO(
	@field:Json(name = "avg_bpm") val avgBpm: Int? = null,
	@field:Json(name = "percentage") val percentage: Float? = null,
	@field:Json(name = "time") val time: Int? = null
)
