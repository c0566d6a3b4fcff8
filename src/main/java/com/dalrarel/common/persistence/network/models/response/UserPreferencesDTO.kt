/*
 * Holds the user's preference settings as carried in a network response, one property per JSON
 * key, grouped into units, map, health, behavior, alert, biometry, activity and dark-mode
 * settings. Each @Json name ties a JSON key to its Kotlin property, so renaming a property leaves
 * the wire format as it is. Most settings are plain strings, booleans or integers with a declared
 * default, and the five unit fields are the only ones without one.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * With a Kotlin-aware Moshi adapter, a missing key falls back to the declared default. The five
 * unit strings have no default, so each must be present and non-null, or decoding fails. The two
 * nullable Int fields separate two cases: an absent key gives 155, while an explicit JSON null
 * gives null. A null for any non-nullable Boolean, Int or String fails rather than taking the
 * default. The key activity_autoUploadToStrava maps to uploadToStravaMode and holds a string mode
 * such as "AUTO", not a boolean.
 */
data class UserPreferencesDTO(
    @Json(name = "object_type") val objectType: String = "COMPATIBLE",
    @Json(name = "unit_distance") val unitDistance: String,
    @Json(name = "unit_temperature") val unitTemperature: String,
    @Json(name = "unit_height") val unitHeight: String,
    @Json(name = "unit_weight") val unitWeight: String,
    @Json(name = "unit_elevation") val unitElevation: String,

    // Map preferences
    @Json(name = "map_voiceNavegationAdvices") val mapVoiceNavegationAdvices: Boolean = false,
    @Json(name = "map_showCompass") val mapShowCompass: Boolean = false,
    @Json(name = "map_style") val mapStyle: String = "AUTOMATIC",
    @Json(name = "map_headingMode") val mapHeadingMode: String = "ROUTE",
    @Json(name = "map_simulateNavigation") val mapSimulateNavigation: Boolean = false,

    // Health preferences
    @Json(name = "health_heartRateMonitor") val healthHeartRateMonitor: Boolean = false,
    @Json(name = "health_overrideRecommendedMHR") val healthOverrideRecommendedMHR: Boolean = false,
    @Json(name = "health_maximumHeartRate") val healthMaximumHeartRate: Int? = 155,
    @Json(name = "health_enableAutoAssist") val healthEnableAutoAssist: Boolean = false,
    @Json(name = "health_sensitivity") val healthSensitivity: String = "MEDIUM",

    // Behavior preferences
    @Json(name = "behavior_preferredOrientation") val behaviorPreferredOrientation: String = "PORTRAIT",
    @Json(name = "behavior_enableContextualAudioAdvice") val behaviorEnableContextualAudioAdvice: Boolean = false,
    @Json(name = "behavior_enableSummaryAudioAdvice") val behaviorEnableSummaryAudioAdvice: Boolean = false,
    @Json(name = "behavior_every") val behaviorEvery: Int = 5,
    @Json(name = "behavior_enableAutoPause") val behaviorEnableAutoPause: Boolean = false,
    @Json(name = "behavior_enableAutoRecording") val behaviorEnableAutoRecording: Boolean = false,

    // Alert preferences
    @Json(name = "alert_heartRate_maxHeartRate_enabled") val alertHeartRateMaxHeartRateEnabled: Boolean = false,
    @Json(name = "alert_heartRate_maxHeartRate_maximum") val alertHeartRateMaxHeartRateMaximum: Int? = 155,
    @Json(name = "alert_nutrition_drink_enabled") val alertNutritionDrinkEnabled: Boolean = false,
    @Json(name = "alert_nutrition_drink_every") val alertNutritionDrinkEvery: Int = 30,
    @Json(name = "alert_nutrition_food_enabled") val alertNutritionFoodEnabled: Boolean = false,
    @Json(name = "alert_nutrition_food_every") val alertNutritionFoodEvery: Int = 30,
    @Json(name = "alert_activity_motorPower_enabled") val alertActivityMotorPowerEnabled: Boolean = false,
    @Json(name = "alert_activity_motorPower_percentage") val alertActivityMotorPowerPercentage: Int = 80,
    @Json(name = "alert_activity_distance_enabled") val alertActivityDistanceEnabled: Boolean = false,
    @Json(name = "alert_activity_distance_every") val alertActivityDistanceEvery: Int = 5,
    @Json(name = "alert_activity_noReturn_enabled") val alertActivityNoReturnEnabled: Boolean = false,
    @Json(name = "alert_weather_weatherAlert_enabled") val alertWeatherWeatherAlertEnabled: Boolean = false,
    @Json(name = "alert_weather_weatherAlert_every") val alertWeatherWeatherAlertEvery: Int = 30,

    // Biometry preferences
    @Json(name = "biometry_enabled") val biometryEnabled: Boolean = false,

    // Activity preferences
    @Json(name = "activity_visibility") val activityVisibility: String = "PRIVATE",
    @Json(name = "activity_difficulty") val activityDifficulty: String = "MEDIUM",
    @Json(name = "activity_terrainType") val activityTerrainType: String = "HIGH_QUALITY_ROAD",
    @Json(name = "activity_autoUploadToStrava") val uploadToStravaMode: String = "AUTO",

    // Dark mode
    @Json(name = "dark_mode") val darkMode: Boolean = false
)
