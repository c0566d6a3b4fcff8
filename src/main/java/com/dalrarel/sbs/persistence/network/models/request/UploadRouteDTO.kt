/*
 * Carries a recorded activity as JSON, with Moshi mapping each property to its snake_case key.
 * Route metadata, pace and motor figures sit beside nested battery, weather, rating and location
 * DTOs. Moshi has no built-in java.util.Date adapter, so the Moshi instance that serializes this
 * needs one.
 */
package com.dalrarel.sbs.persistence.network.models.request

import com.squareup.moshi.Json
import java.util.Date

/**
 * Only the four pace fields and locations lack defaults, so every caller must supply them, though
 * pace values may still be null.
 */
data class UploadRouteDTO(
    @Json(name = "object_serial")
    val objectSerial: String? = null,
    @Json(name = "device_uuid")
    val deviceUUID: String? = null,
    @Json(name = "activity_name")
    val name: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "activity_difficulty")
    val difficulty: String? = null,
    @Json(name = "activity_visibility")
    val visibility: String? = null,
    @Json(name = "terrain_type")
    val terrainType: String? = null,
    @Json(name = "start_date")
    val startDate: Date? = null,
    @Json(name = "stop_date")
    val stopDate: Date? = null,
    @Json(name = "avg_pace_km")
    val avgPaceKm: Int?,
    @Json(name = "avg_pace_mi")
    val avgPaceMi: Int?,
    @Json(name = "best_pace_km")
    val bestPaceKm: Int?,
    @Json(name = "best_pace_mi")
    val bestPaceMi: Int?,
    @Json(name = "max_motor")
    val maxMotor: Float? = null,
    @Json(name = "max_torque")
    val maxTorqueInPct: Int? = null,
    @Json(name = "batteries")
    val batteries: List<RouteBatteryConsumedDetailDTO>? = null,
    @Json(name = "weather")
    val weather: RouteWeatherDTO? = null,
    @Json(name = "star")
    val star: RouteRatingDTO? = null,
    @Json(name = "favourite")
    val favourite: Boolean? = null,
    @Json(name = "locations")
    val locations: List<RouteLocationDTO>
)
