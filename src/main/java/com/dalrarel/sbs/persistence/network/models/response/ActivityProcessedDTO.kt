package com.dalrarel.sbs.persistence.network.models.response

import com.dalrarel.common.persistence.network.models.response.ObjectModelDTO
import com.dalrarel.common.persistence.network.models.response.UserDTO
import com.squareup.moshi.Json
import java.util.Date

data class ActivityProcessedDTO(
    @Json(name = "id") val id: Int, // Server generated unique identifier number.
    @Json(name = "public_id") val publicId: String, // the activity public id.
    @Json(name = "strava_id") val stravaId: String?, // Strava ID of the activity. Null if it is not synchronized.
    @Json(name = "device_uuid") val deviceUuid: String?, // Hardware unique identifier of the device. Null if there is no identified device.
    @Json(name = "activity_name") val name: String? = null, // Name of the activity. Null if there is no name.
    @Json(name = "description") val description: String? = null, // Description of the activity. Null if there is no description.
    @Json(name = "activity_type") val type: String? = null, // Type of activity. Null if not specified.
    @Json(name = "activity_difficulty") val difficulty: String? = null, // Difficulty level of the activity. Null if not specified.
    @Json(name = "activity_visibility") val visibility: String? = null, // Visibility level of the activity. Null if not specified.
    @Json(name = "terrain_type") val terrainType: String? = null, // Terrain type of the activity. Null if not specified.
    @Json(name = "start_date") val startDate: Date, // Start of the activity.
    @Json(name = "stop_date") val stopDate: Date, // End of the activity.
    @Json(name = "total_time") val totalTimeInSec: Int? = null, // Total time of the activity in seconds. Null if not measured.
    @Json(name = "ride_time") val rideTimeInSec: Int? = null, // Ride time of the activity in seconds. Null if not measured.
    @Json(name = "total_distance") val totalDistanceInMeters: Int? = null, // Total distance of the activity in meters. Null if not measured.
    @Json(name = "ride_distance") val rideDistanceInMeters: Int? = null, // Ride distance of the activity in meters. Null if not measured.
    @Json(name = "avg_speed") val avgSpeedInKmH: Float? = null, // Average speed of the activity in km/h, for mph we should do the appropriate conversion. Null if not measured.
    @Json(name = "max_speed") val maxSpeedInKmH: Float? = null, // Maximum speed of the activity in km/h, for mph we should do the appropriate conversion. Null if not measured.
    @Json(name = "max_speed_distance") val maximumSpeedDistanceInMeters: Int? = null, // Distance covered when maximum speed was reached in meters. Null if not measured.
    @Json(name = "max_speed_elevation") val maxSpeedElevationInMeters: Float? = null, // Height above the reference level in meters when maximum speed was reached. Null if not measured.
    @Json(name = "calories") val calories: Float? = null, // Calories burned by the person in Kcal. Null if not measured.
    @Json(name = "start_elevation") val startElevationInMeters: Float? = null, // Height above the reference level in meters when the activity starts. Null if not measured.
    @Json(name = "min_elevation") val minElevationInMeters: Float? = null, // Minimum height above the reference level in meters of the activity. Null if not measured.
    @Json(name = "max_elevation") val maxElevationInMeters: Float? = null, // Maximum height above the reference level in meters of the activity. Null if not measured.
    @Json(name = "avg_pace_km") val avgPaceKmInSec: Int? = null, // Average pace of the activity per kilometer in seconds. Null if not measured.
    @Json(name = "best_pace_km") val maxPaceKmInSec: Int? = null, // Best pace of the activity per kilometer in seconds. Null if not measured.
    @Json(name = "avg_pace_mi") val avgPaceMiInSec: Int? = null, // Average pace of the activity per mile in seconds. Null if not measured.
    @Json(name = "best_pace_mi") val maxPaceMiInSec: Int? = null, // Best pace of the activity per mile in seconds. Null if not measured.
    @Json(name = "elevation_gain") val elevationGainInMeters: Float? = null, // Elevation gain in meters of the activity. Null if not measured.
    @Json(name = "elevation_loss") val elevationLossInMeters: Float? = null, // Elevation loss in meters of the activity. Null if not measured.
    @Json(name = "start_lat") val startLat: Double? = null, // The starting point of the activity is approximated. Min = -90 (south) Max = 90 (north). Null if not measured.
    @Json(name = "start_lon") val startLon: Double? = null, // The starting point of the activity is approximated. Min = -180 (west) Max = 180 (east). Null if not measured.
    @Json(name = "stop_lat") val stopLat: Double? = null, // Activity end point is approximate. Min = -90 (south) Max = 90 (north). Null if not measured.
    @Json(name = "stop_lon") val stopLon: Double? = null, // Activity end point is approximate. Min = -180 (west) Max = 180 (east). Null if not measured.
    @Json(name = "start_address") val startAddress: String? = null, // Address where the activity started. Null if there is no data.
    @Json(name = "stop_address") val stopAddress: String? = null, // Address where the activity ended. Null if there is no data.
    @Json(name = "avg_cadence") val avgCadenceInRpm: Int? = null, // Average cadence of the activity in rpm. Null if not measured.
    @Json(name = "max_cadence") val maxCadenceInRpm: Int? = null, // Maximum cadence of the activity in rpm. Null if not measured.
    @Json(name = "max_cadence_distance") val maxCadenceDistanceInMeters: Int? = null, // Distance at which maximum cadence was reached in meters. Null if not measured.
    @Json(name = "max_cadence_elevation") val maxCadenceElevationInMeters: Float? = null, // Altitude in meters when maximum cadence was reached. Null if not measured.
    @Json(name = "avg_heart_rate") val avgHeartRate: Float? = null, // Average heart rate of the activity. Null if not measured.
    @Json(name = "max_heart_rate") val maxHeartRate: Float? = null, // Maximum heart rate of the activity. Null if not measured.
    @Json(name = "min_heart_rate") val minHeartRate: Float? = null, // Minimum heart rate of the activity. Null if not measured.
    @Json(name = "hr_zones") val hrZones: ActivityHrZonesDTO? = null, // Heart rate zones.
    @Json(name = "levels") val levels: ActivityAssistLevelsDTO? = null, // Assist levels.
    @Json(name = "max_slope") val maxSlope: Float? = null, // Maximum slope of the activity. Null if not measured.
    @Json(name = "max_slope_distance") val maxSlopeDistanceInMeters: Float? = null, // Distance covered when the maximum slope was reached in meters. Null if not measured.
    @Json(name = "max_slope_elevation") val maxSlopeElevationInMeters: Float? = null, // Height above the reference level in meters when the maximum slope was reached. Null if not measured.
    @Json(name = "cumulated_elevation") val cumulatedElevation: Float? = null, // Cumulated elevation of the activity. Null if not measured.
    @Json(name = "max_motor") val maxMotor: Float? = null, // Maximum power used by the motor. Null if not measured.
    @Json(name = "max_torque") val maxTorque: Int? = null, // Maximum torque used by the engine. Null if not measured.
    @Json(name = "total_consumption") val totalConsumptionInWh: Int? = null, // Total consumption of the activity in Wh. Null if not measured.
    @Json(name = "stars") val stars: Float? = null, // Activity rating. Null if not scored yet.
    @Json(name = "stars_count") val starsCount: Int? = null, // Number of times the activity has been rated. Null if not rated yet.
    @Json(name = "star") val star: ActivityStarDTO? = null, // Activity rating.
    @Json(name = "batteries") val batteries: List<ActivityBatteryConsumedDTO>? = null, // Battery consumption during the activity. Null if no battery is associated.
    @Json(name = "favourite") val favourite: Boolean? = null, // If the activity is marked as user favorite.
    @Json(name = "user") val user: UserDTO? = null, // User data.
    @Json(name = "object_model") val objectModel: ObjectModelDTO? = null, // Bike data used in the associated activity. Null if there is no model associated.
    @Json(name = "device") val device: ActivityDeviceDTO? = null, // Device used for the activity.
    @Json(name = "resource") val resource: String? = null, // Activity resource. Null if there is no activity resource defined.
    @Json(name = "dark_resource") val resourceDark: String? = null, // Activity resource for dark themed app. Null if there is no activity resource defined.
    @Json(name = "weather") val weather: WeatherResponseDTO? = null, // Weather conditions in which the activity took place.
)
