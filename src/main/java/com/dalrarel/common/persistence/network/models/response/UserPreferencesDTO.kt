package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

data class UserPreferencesDTO(
    @field:Json(name = "object_type") val objectType: String = "COMPATIBLE",
    @field:Json(name = "unit_distance") val unitDistance: String,
    @field:Json(name = "unit_temperature") val unitTemperature: String,
    @field:Json(name = "unit_height") val unitHeight: String,
    @field:Json(name = "unit_weight") val unitWeight: String,
    @field:Json(name = "unit_elevation") val unitElevation: String,

    // Map preferences
    @field:Json(name = "map_voiceNavegationAdvices") val mapVoiceNavegationAdvices: Boolean = false,
    @field:Json(name = "map_showCompass") val mapShowCompass: Boolean = false,
    @field:Json(name = "map_style") val mapStyle: String = "AUTOMATIC",
    @field:Json(name = "map_headingMode") val mapHeadingMode: String = "ROUTE",
    @field:Json(name = "map_simulateNavigation") val mapSimulateNavigation: Boolean = false,

    // Health preferences
    @field:Json(name = "health_heartRateMonitor") val healthHeartRateMonitor: Boolean = false,
    @field:Json(name = "health_overrideRecommendedMHR") val healthOverrideRecommendedMHR: Boolean = false,
    @field:Json(name = "health_maximumHeartRate") val healthMaximumHeartRate: Int? = 155,
    @field:Json(name = "health_enableAutoAssist") val healthEnableAutoAssist: Boolean = false,
    @field:Json(name = "health_sensitivity") val healthSensitivity: String = "MEDIUM",

    // Behavior preferences
    @field:Json(name = "behavior_preferredOrientation") val behaviorPreferredOrientation: String = "PORTRAIT",
    @field:Json(name = "behavior_enableContextualAudioAdvice") val behaviorEnableContextualAudioAdvice: Boolean = false,
    @field:Json(name = "behavior_enableSummaryAudioAdvice") val behaviorEnableSummaryAudioAdvice: Boolean = false,
    @field:Json(name = "behavior_every") val behaviorEvery: Int = 5,
    @field:Json(name = "behavior_enableAutoPause") val behaviorEnableAutoPause: Boolean = false,
    @field:Json(name = "behavior_enableAutoRecording") val behaviorEnableAutoRecording: Boolean = false,

    // Alert preferences
    @field:Json(name = "alert_heartRate_maxHeartRate_enabled") val alertHeartRateMaxHeartRateEnabled: Boolean = false,
    @field:Json(name = "alert_heartRate_maxHeartRate_maximum") val alertHeartRateMaxHeartRateMaximum: Int? = 155,
    @field:Json(name = "alert_nutrition_drink_enabled") val alertNutritionDrinkEnabled: Boolean = false,
    @field:Json(name = "alert_nutrition_drink_every") val alertNutritionDrinkEvery: Int = 30,
    @field:Json(name = "alert_nutrition_food_enabled") val alertNutritionFoodEnabled: Boolean = false,
    @field:Json(name = "alert_nutrition_food_every") val alertNutritionFoodEvery: Int = 30,
    @field:Json(name = "alert_activity_motorPower_enabled") val alertActivityMotorPowerEnabled: Boolean = false,
    @field:Json(name = "alert_activity_motorPower_percentage") val alertActivityMotorPowerPercentage: Int = 80,
    @field:Json(name = "alert_activity_distance_enabled") val alertActivityDistanceEnabled: Boolean = false,
    @field:Json(name = "alert_activity_distance_every") val alertActivityDistanceEvery: Int = 5,
    @field:Json(name = "alert_activity_noReturn_enabled") val alertActivityNoReturnEnabled: Boolean = false,
    @field:Json(name = "alert_weather_weatherAlert_enabled") val alertWeatherWeatherAlertEnabled: Boolean = false,
    @field:Json(name = "alert_weather_weatherAlert_every") val alertWeatherWeatherAlertEvery: Int = 30,

    // Biometry preferences
    @field:Json(name = "biometry_enabled") val biometryEnabled: Boolean = false,

    // Activity preferences
    @field:Json(name = "activity_visibility") val activityVisibility: String = "PRIVATE",
    @field:Json(name = "activity_difficulty") val activityDifficulty: String = "MEDIUM",
    @field:Json(name = "activity_terrainType") val activityTerrainType: String = "HIGH_QUALITY_ROAD",
    @field:Json(name = "activity_autoUploadToStrava") val uploadToStravaMode: String = "AUTO",

    // Dark mode
    @field:Json(name = "dark_mode") val darkMode: Boolean = false
)
