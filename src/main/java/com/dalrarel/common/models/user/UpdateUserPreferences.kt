package com.dalrarel.common.models.user

import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum

/**
 * Every property is nullable and defaults to null, so an instance can be built with named
 * arguments that set only some preferences and leave the rest null. Null is therefore the only
 * value that marks a field as not given; a Boolean set to false or an Int set to 0 counts as a
 * supplied value. No range checks are applied here, so heart rate, percentage and interval values
 * are kept exactly as passed, including zero or negative numbers. As a data class, equals,
 * hashCode, toString and copy cover all properties. Since they are all var, changing one after the
 * instance is stored as a hash map key or set element changes its hash, and the lookup will no
 * longer find it.
 */
data class UpdateUserPreferences(
    /**
     * Object type
     */
    var objectType: ObjectTypeEnum? = null,
    /**
     * Unit of distance
     */
    var unitDistance: UnitDistanceEnum? = null,
    /**
     * Unit of temperature
     */
    var unitTemperature: UnitTemperatureEnum? = null,
    /**
     * Unit of weight
     */
    var unitWeight: UnitWeightEnum? = null,
    /**
     * Unit height of the user
     */
    var unitHeight: UnitHeightEnum? = null,
    /**
     * Unit elevation of the user
     */
    var unitElevation: UnitElevationEnum? = null,
    /**
     * Enable voice navigation advise
     */
    var mapVoiceNavigationAdvices: Boolean? = null,
    /**
     * Show compass
     */
    var mapShowCompass: Boolean? = null,
    /**
     * Map display style
     */
    var mapStyle: MapStyleEnum? = null,
    /**
     * Map heading mode for navigating with the map
     */
    var mapHeadingMode: MapHeadingModeEnum? = null,
    /**
     * Enable navigation simulation
     */
    var mapSimulateNavigation: Boolean? = null,
    /**
     * Activate heart rate monitor
     */
    var healthHeartRateMonitor: Boolean? = null,
    /**
     * Override recommended MHR
     */
    var healthOverrideRecommendedMHR: Boolean? = null,
    /**
     * Maximum heart rate
     */
    var healthMaximumHeartRate: Int? = null,
    /**
     * Enable health autoassist
     */
    var healthEnableAutoAssist: Boolean? = null,
    /**
     * Health sensitivity
     */
    var healthSensitivity: HealthSensitivityEnum? = null,
    /**
     * Preferred orientation
     */
    var behaviorPreferredOrientation: BehaviorPreferredOrientationEnum? = null,
    /**
     * Enable contextual audio advices
     */
    var behaviorEnableContextualAudioAdvice: Boolean? = null,
    /**
     * Enable summary audio advices
     */
    var behaviorEnableSummaryAudioAdvice: Boolean? = null,
    /**
     * Repeat interval
     */
    var behaviorEvery: Int? = null,
    /**
     * Enable auto pause
     */
    var behaviorEnableAutoPause: Boolean? = null,
    /**
     * Enable auto recording
     */
    var behaviorEnableAutoRecording: Boolean? = null,
    /**
     * Enable max heart rate alert
     */
    var alertHeartRateMaxHeartRateEnabled: Boolean? = null,
    /**
     * Maximum heart rate for the alert
     */
    var alertHeartRateMaxHeartRateMaximum: Int? = null,
    /**
     * Enable drink alert
     */
    var alertNutritionDrinkEnabled: Boolean? = null,
    /**
     * Drink alert interval
     */
    var alertNutritionDrinkEvery: Int? = null,
    /**
     * Enable food alert
     */
    var alertNutritionFoodEnabled: Boolean? = null,
    /**
     * Food alert interval
     */
    var alertNutritionFoodEvery: Int? = null,
    /**
     * Enable motor power alert
     */
    var alertActivityMotorPowerEnabled: Boolean? = null,
    /**
     * Motor power percentage for the alert
     */
    var alertActivityMotorPowerPercentage: Int? = null,
    /**
     * Enable distance alert
     */
    var alertActivityDistanceEnabled: Boolean? = null,
    /**
     * Distance alert interval
     */
    var alertActivityDistanceEvery: Int? = null,
    /**
     * Enable no return alert
     */
    var alertActivityNoReturnEnabled: Boolean? = null,
    /**
     * Enable weather alert
     */
    var alertWeatherWeatherAlertEnabled: Boolean? = null,
    /**
     * Weather alert interval
     */
    var alertWeatherWeatherAlertEvery: Int? = null,
    /**
     * Enable biometry
     */
    var biometryEnabled: Boolean? = null,
    /**
     * Activity visibility
     */
    var activityVisibility: ActivityVisibilityEnum? = null,
    /**
     * Activity difficulty
     */
    var activityDifficulty: ActivityDifficultyEnum? = null,
    /**
     * Activity terrain type
     */
    var activityTerrainType: ActivityTerrainTypeEnum? = null,
    /**
     * Upload to Strava mode
     */
    var uploadToStravaMode: UploadToStravaModeEnum? = null,
    /**
     * Dark Mode
     */
    var darkMode: Boolean? = null,
)
