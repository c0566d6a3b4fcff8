package com.dalrarel.common.models.user

import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum

/**
 * Every property is an immutable val with a default, so UserPreference() yields a full default set
 * in which every Boolean option is off. Not being a data class, it has no copy() and compares by
 * identity, so changing one option means passing all others again. Many adjacent Int and Boolean
 * parameters share a type, which makes named arguments the safe way to build it. The two 155
 * heart-rate values are separate fields, and no Int range is checked here.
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
