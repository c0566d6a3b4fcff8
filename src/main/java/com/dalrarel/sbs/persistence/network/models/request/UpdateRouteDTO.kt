/*
 * Defines the JSON body that Moshi builds for editing an existing route, with each Kotlin property
 * mapped to a snake_case key.
 */
package com.dalrarel.sbs.persistence.network.models.request

import com.squareup.moshi.Json

/**
 * Every field is nullable and defaults to null, so a caller can name only the values it wants to
 * change.
 */
data class UpdateRouteDTO(
    @Json(name = "strava_id")
    val stravaId: String? = null,
    @Json(name = "activity_name")
    val activityName: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "activity_difficulty")
    val difficulty: String? = null,
    @Json(name = "activity_visibility")
    val visibility: String? = null,
    @Json(name = "terrain_type")
    val terrainType: String? = null,
    @Json(name = "start_address")
    val startAddress: String? = null,
    @Json(name = "stop_address")
    val stopAddress: String? = null,
)
