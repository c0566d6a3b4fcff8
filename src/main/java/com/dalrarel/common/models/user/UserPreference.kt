/*
 * Holds a user's settings in one object whose properties are all read-only vals. Every constructor
 * parameter has a default, so callers can pass by name only the settings they change. Enum
 * defaults come from the top-level values declared below the class. Boolean and Int defaults are
 * written in the constructor as literals that repeat the matching const values. No state is shared
 * and no call order is needed.
 */
package com.dalrarel.common.models.user

import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum

/**
 * This is a plain class, not a data class, so equals compares identity and there is no copy.
 * Changing one setting means building a new instance and passing every other value along. Int
 * values are stored without range checks, so zero or negative intervals and heart rates pass
 * through unchanged.
 */
class UserPreference(
    val mapStyle: MapStyleEnum = DEFAULT_MAP_STYLE_VALUE,
    val unitDistance: UnitDistanceEnum = DEFAULT_UNIT_DISTANCE_VALUE,
    val unitSpeed: UnitSpeedEnum = DEFAULT_UNIT_SPEED_VALUE,
    val unitTemperature: UnitTemperatureEnum = DEFAULT_UNIT_TEMPERATURE_VALUE,
    val unitWeight: UnitWeightEnum = DEFAULT_UNIT_WEIGHT_VALUE,
    val unitHeight: UnitHeightEnum = DEFAULT_UNIT_HEIGHT_VALUE,
    val unitElevation: UnitElevationEnum = DEFAULT_UNIT_ELEVATION_VALUE,
    val objectType: ObjectTypeEnum = DEFAULT_OBJECT_TYPE_VALUE,
    val behaviorEvery: Int = 5,
    val mapHeadingMode: MapHeadingModeEnum = DEFAULT_MAP_HEADING_MODE_VALUE,
    val mapShowCompass: Boolean = false,
    val biometryEnabled: Boolean = false,
    val healthSensitivity: HealthSensitivityEnum = DEFAULT_HEALTH_SENSITIVITY_VALUE,
    val mapSimulateNavigation: Boolean = false,
    val healthEnableAutoAssist: Boolean = false,
    val healthHeartRateMonitor: Boolean = false,
    val healthMaximumHeartRate: Int = 155,
    val behaviorEnableAutoPause: Boolean = false,
    val behaviorEnableAutoRecording: Boolean = false,
    val alertNutritionFoodEvery: Int = 30,
    val mapVoiceNavigationAdvices: Boolean = false,
    val alertNutritionDrinkEvery: Int = 30,
    val alertNutritionFoodEnabled: Boolean = false,
    val alertActivityDistanceEvery: Int = 5,
    val alertNutritionDrinkEnabled: Boolean = false,
    val behaviorPreferredOrientation: BehaviorPreferredOrientationEnum = DEFAULT_BEHAVIOR_PREFERRED_ORIENTATION_VALUE,
    val healthOverrideRecommendedMHR: Boolean = false,
    val alertActivityDistanceEnabled: Boolean = false,
    val alertActivityNoReturnEnabled: Boolean = false,
    val alertWeatherWeatherAlertEvery: Int = 30,
    val alertActivityMotorPowerEnabled: Boolean = false,
    val behaviorEnableSummaryAudioAdvice: Boolean = false,
    val alertWeatherWeatherAlertEnabled: Boolean = false,
    val alertActivityMotorPowerPercentage: Int = 80,
    val alertHeartRateMaxHeartRateEnabled: Boolean = false,
    val alertHeartRateMaxHeartRateMaximum: Int = 155,
    val behaviorEnableContextualAudioAdvice: Boolean = false,
    val activityVisibility: ActivityVisibilityEnum = DEFAULT_ACTIVITY_VISIBILITY_VALUE,
    val activityDifficulty: ActivityDifficultyEnum = DEFAULT_ACTIVITY_DIFFICULTY_VALUE,
    val activityTerrainType: ActivityTerrainTypeEnum = DEFAULT_ACTIVITY_TERRAIN_VALUE,
    val uploadToStravaMode: UploadToStravaModeEnum = DEFAULT_UPLOAD_TO_STRAVA_MODE_VALUE,
    val darkMode: Boolean = false,
)

/**
 * The constructor references these enum defaults directly, so editing one changes every new
 * instance built without that argument.
 */
val DEFAULT_UNIT_DISTANCE_VALUE: UnitDistanceEnum = UnitDistanceEnum.KM
val DEFAULT_UNIT_SPEED_VALUE: UnitSpeedEnum = UnitSpeedEnum.KM_H
val DEFAULT_UNIT_TEMPERATURE_VALUE: UnitTemperatureEnum = UnitTemperatureEnum.C
val DEFAULT_UNIT_WEIGHT_VALUE: UnitWeightEnum = UnitWeightEnum.KG
val DEFAULT_UNIT_HEIGHT_VALUE: UnitHeightEnum = UnitHeightEnum.CM
val DEFAULT_UNIT_ELEVATION_VALUE: UnitElevationEnum = UnitElevationEnum.M

val DEFAULT_MAP_STYLE_VALUE: MapStyleEnum = MapStyleEnum.AUTOMATIC
/**
 * The constructor does not reference the const Boolean and Int defaults; it repeats their values
 * as literals. Editing one of these consts leaves the UserPreference default unchanged, so both
 * places must be changed together.
 */
const val DEFAULT_MAP_VOICE_NAVIGATION_ADVICES_VALUE: Boolean = false
const val DEFAULT_MAP_SIMULATE_NAVIGATION_VALUE: Boolean = false
const val DEFAULT_MAP_SHOW_COMPASS_VALUE: Boolean = false
/**
 * Backs mapHeadingMode.
 */
val DEFAULT_MAP_HEADING_MODE_VALUE: MapHeadingModeEnum = MapHeadingModeEnum.ROUTE

const val DEFAULT_DARK_MODE_VALUE: Boolean = false

val DEFAULT_HEALTH_SENSITIVITY_VALUE: HealthSensitivityEnum = HealthSensitivityEnum.MEDIUM
const val DEFAULT_BIOMETRY_ENABLED_VALUE: Boolean = false
const val DEFAULT_HEALTH_OVERRIDE_RECOMMENDED_MHR_VALUE: Boolean = false
/**
 * The constructor writes 155 as a literal for both healthMaximumHeartRate and
 * alertHeartRateMaxHeartRateMaximum. That literal is separate from this const and from
 * DEFAULT_ALERT_HEART_RATE_MAX_HEART_RATE_MAXIMUM_VALUE.
 */
const val DEFAULT_HEALTH_MAXIMUM_HEART_RATE_VALUE: Int = 155
const val DEFAULT_HEALTH_ENABLE_AUTO_ASSIST_VALUE: Boolean = false
const val DEFAULT_HEALTH_HEART_RATE_MONITOR_VALUE: Boolean = false

/**
 * Backs behaviorPreferredOrientation.
 */
val DEFAULT_BEHAVIOR_PREFERRED_ORIENTATION_VALUE: BehaviorPreferredOrientationEnum =
    BehaviorPreferredOrientationEnum.PORTRAIT
const val DEFAULT_BEHAVIOR_ENABLE_AUTO_PAUSE_VALUE: Boolean = false
const val DEFAULT_BEHAVIOR_ENABLE_AUTO_RECORDING_VALUE: Boolean = false
const val DEFAULT_BEHAVIOR_ENABLE_CONTEXTUAL_AUDIO_ADVICE_VALUE: Boolean = false
const val DEFAULT_BEHAVIOR_ENABLE_SUMMARY_AUDIO_ADVICE_VALUE: Boolean = false

val DEFAULT_ACTIVITY_VISIBILITY_VALUE: ActivityVisibilityEnum = ActivityVisibilityEnum.PRIVATE
val DEFAULT_ACTIVITY_DIFFICULTY_VALUE: ActivityDifficultyEnum = ActivityDifficultyEnum.MEDIUM
/**
 * Named TERRAIN rather than TERRAIN_TYPE, yet it is the default for activityTerrainType.
 */
val DEFAULT_ACTIVITY_TERRAIN_VALUE: ActivityTerrainTypeEnum = ActivityTerrainTypeEnum.HIGH_QUALITY_ROAD

/**
 * Backs objectType.
 */
val DEFAULT_OBJECT_TYPE_VALUE: ObjectTypeEnum = ObjectTypeEnum.COMPATIBLE

const val DEFAULT_ALERT_ACTIVITY_MOTOR_POWER_ENABLED_VALUE: Boolean = false
/**
 * Equals the literal 80 used for alertActivityMotorPowerPercentage.
 */
const val DEFAULT_ALERT_ACTIVITY_MOTOR_POWER_PERCENTAGE_VALUE: Int = 80
const val DEFAULT_ALERT_ACTIVITY_NO_RETURN_ENABLED_VALUE: Boolean = false
const val DEFAULT_ALERT_ACTIVITY_DISTANCE_ENABLED_VALUE: Boolean = false
const val DEFAULT_ALERT_ACTIVITY_DISTANCE_EVERY_VALUE: Int = 5
const val DEFAULT_ALERT_HEART_RATE_MAX_HEART_RATE_ENABLED_VALUE: Boolean = false
const val DEFAULT_ALERT_HEART_RATE_MAX_HEART_RATE_MAXIMUM_VALUE: Int = 155
const val DEFAULT_ALERT_NUTRITION_FOOD_ENABLED_VALUE: Boolean = false
const val DEFAULT_ALERT_NUTRITION_FOOD_EVERY_VALUE: Int = 30
const val DEFAULT_ALERT_NUTRITION_DRINK_ENABLED_VALUE: Boolean = false
const val DEFAULT_ALERT_NUTRITION_DRINK_EVERY_VALUE: Int = 30
/**
 * The matching constructor properties are alertWeatherWeatherAlertEnabled and
 * alertWeatherWeatherAlertEvery. These const names drop the repeated word but hold the same
 * values, false and 30.
 */
const val DEFAULT_ALERT_WEATHER_ALERT_ENABLED_VALUE: Boolean = false
const val DEFAULT_ALERT_WEATHER_ALERT_EVERY_VALUE: Int = 30
/**
 * Grouped with the alert constants, but it matches behaviorEvery, whose constructor literal is
 * also 5.
 */
const val DEFAULT_BEHAVIOR_EVERY_VALUE: Int = 5

/**
 * Like the other enum defaults, the constructor references this value directly for
 * uploadToStravaMode.
 */
val DEFAULT_UPLOAD_TO_STRAVA_MODE_VALUE: UploadToStravaModeEnum = UploadToStravaModeEnum.AUTO
