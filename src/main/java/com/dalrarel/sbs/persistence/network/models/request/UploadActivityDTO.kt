package com.dalrarel.sbs.persistence.network.models.request

import com.squareup.moshi.Json
import java.util.Date

/**
 * The four pace fields have no default, so every call must pass them, even as null. Locations must
 * be a non-null list, though it may be empty. The other fields default to null and are left out of
 * the JSON unless Moshi serializes nulls.
 */
data class UploadActivityDTO(
    @field:Json(name = "object_serial")
    val objectSerial: String? = null,
    @field:Json(name = "device_uuid")
    val deviceUUID: String? = null,
    @field:Json(name = "activity_name")
    val name: String? = null,
    @field:Json(name = "description")
    val description: String? = null,
    @field:Json(name = "activity_difficulty")
    val difficulty: String? = null,
    @field:Json(name = "activity_visibility")
    val visibility: String? = null,
    @field:Json(name = "terrain_type")
    val terrainType: String? = null,
    @field:Json(name = "start_date")
    val startDate: Date? = null,
    @field:Json(name = "stop_date")
    val stopDate: Date? = null,
    @field:Json(name = "avg_pace_km")
    val avgPaceKm: Int?,
    @field:Json(name = "avg_pace_mi")
    val avgPaceMi: Int?,
    @field:Json(name = "best_pace_km")
    val bestPaceKm: Int?,
    @field:Json(name = "best_pace_mi")
    val bestPaceMi: Int?,
    @field:Json(name = "max_motor")
    val maxMotor: Float? = null,
    @field:Json(name = "max_torque")
    val maxTorqueInPct: Int? = null,
    @field:Json(name = "batteries")
    val batteries: List<ActivityBatteryConsumedDetailDTO>? = null,
    @field:Json(name = "weather")
    val weather: ActivityWeatherDTO? = null,
    @field:Json(name = "star")
    val star: ActivityRatingDTO? = null,
    @field:Json(name = "favourite")
    val favourite: Boolean? = null,
    @field:Json(name = "locations")
    val locations: List<ActivityLocationDTO>,
)
