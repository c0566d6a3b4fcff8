package com.dalrarel.sbs.persistence.network.models.request

import com.squareup.moshi.Json

/**
 * Every field defaults to null, and Moshi leaves null fields out of the JSON unless serializeNulls
 * is set, so an instance can carry only the changed fields.
 */
data class UpdateRouteDTO(
    @field:Json(name = "strava_id")
    val stravaId: String? = null,
    @field:Json(name = "activity_name")
    val activityName: String? = null,
    @field:Json(name = "description")
    val description: String? = null,
    @field:Json(name = "activity_difficulty")
    val difficulty: String? = null,
    @field:Json(name = "activity_visibility")
    val visibility: String? = null,
    @field:Json(name = "terrain_type")
    val terrainType: String? = null,
    @field:Json(name = "start_address")
    val startAddress: String? = null,
    @field:Json(name = "stop_address")
    val stopAddress: String? = null,
)
