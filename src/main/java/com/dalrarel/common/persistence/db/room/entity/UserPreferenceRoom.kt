package com.dalrarel.common.persistence.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room stores this as the "preference" table, with one row per userPublicId. No property is
 * nullable, so every column is NOT NULL. Adding, renaming or retyping a property changes the
 * schema and needs a database version bump and a migration. Choices like units and modes are kept
 * as plain text, so renaming a choice leaves rows holding the old text.
 */
@Entity(tableName = "preference")
data class UserPreferenceRoom(

    @PrimaryKey
    val userPublicId: String,
    val objectType: String,

    //Units
    val unitDistance: String,
    val unitTemperature: String,
    val unitWeight: String,
    val unitHeight: String,
    val unitElevation: String,

    //Map
    val mapVoiceNavigationAdvices: Boolean,
    val mapShowCompass: Boolean,
    val mapStyle: String,
    val mapHeadingMode: String,
    val mapSimulateNavigation: Boolean,

    //Health
    val healthHeartRateMonitor: Boolean,
    val healthOverrideRecommendedMHR: Boolean,
    val healthMaximumHeartRate: Int,
    val healthEnableAutoAssist: Boolean,
    val healthSensitivity: String,

    //Behavior
    val behaviorPreferredOrientation: String,
    val behaviorEnableContextualAudioAdvice: Boolean,
    val behaviorEnableSummaryAudioAdvice: Boolean,
    val behaviorEvery: Int,
    val behaviorEnableAutoPause: Boolean,
    val behaviorEnableAutoRecording: Boolean,

    //Alerts
    val alertHeartRateMaxHeartRateEnabled: Boolean,
    val alertHeartRateMaxHeartRateMaximum: Int,
    val alertNutritionDrinkEnabled: Boolean,
    val alertNutritionDrinkEvery: Int,
    val alertNutritionFoodEnabled: Boolean,
    val alertNutritionFoodEvery: Int,
    val alertActivityMotorPowerEnabled: Boolean,
    val alertActivityMotorPowerPercentage: Int,
    val alertActivityDistanceEnabled: Boolean,
    val alertActivityDistanceEvery: Int,
    val alertActivityNoReturnEnabled: Boolean,
    val alertWeatherWeatherAlertEnabled: Boolean,
    val alertWeatherWeatherAlertEvery: Int,

    // Biometry
    val biometryEnabled: Boolean,

    //Content
    val activityVisibility: String,
    val activityDifficulty: String,
    val activityTerrainType: String,

    // Strava
    val uploadToStravaMode: String,

    //Theme
    val darkMode: Boolean
)
