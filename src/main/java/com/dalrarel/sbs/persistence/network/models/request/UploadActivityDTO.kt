/*
 * Defines the JSON body Moshi builds for uploading a recorded activity, with snake_case keys and
 * nested battery, weather, rating and location objects.
 */
package com.dalrarel.sbs.persistence.network.models.request

import com.squareup.moshi.Json
import java.util.Date

/**
 * Most fields default to null, but the four pace values have no default and must be passed, even
 * as null, and locations is a non-null list. Some keys differ from the property names: name is
 * sent as activity_name and maxTorqueInPct as max_torque. Moshi has no built-in adapter for
 * java.util.Date, so startDate and stopDate need one.
 */
data class UploadActivityDTO(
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
    val batteries: List<ActivityBatteryConsumedDetailDTO>? = null,
    @Json(name = "weather")
    val weather: ActivityWeatherDTO? = null,
    @Json(name = "star")
    val star: ActivityRatingDTO? = null,
    @Json(name = "favourite")
    val favourite: Boolean? = null,
    @Json(name = "locations")
    val locations: List<ActivityLocationDTO>,
)
