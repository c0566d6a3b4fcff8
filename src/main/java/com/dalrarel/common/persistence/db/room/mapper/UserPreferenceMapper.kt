/*
 * Converts user preference settings between the domain UserPreference and the Room entity
 * UserPreferenceRoom, in both directions, for one item or a list. Enum settings are written as
 * their constant names and read back with valueOf, while flags and numbers are copied unchanged.
 * The write path attaches a user public id supplied by the caller, since UserPreference does not
 * carry one, and the read path reads no id back. The list helpers only loop over the single-item
 * functions, so each rule for one item applies to every element.
 */
package com.dalrarel.common.persistence.db.room.mapper

import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.common.models.user.BehaviorPreferredOrientationEnum
import com.dalrarel.common.models.user.HealthSensitivityEnum
import com.dalrarel.common.models.user.MapHeadingModeEnum
import com.dalrarel.common.models.user.MapStyleEnum
import com.dalrarel.common.models.user.ObjectTypeEnum
import com.dalrarel.common.models.user.UnitDistanceEnum
import com.dalrarel.common.models.user.UnitElevationEnum
import com.dalrarel.common.models.user.UnitHeightEnum
import com.dalrarel.common.models.user.UnitTemperatureEnum
import com.dalrarel.common.models.user.UnitWeightEnum
import com.dalrarel.common.models.user.UploadToStravaModeEnum
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.persistence.db.room.entity.UserPreferenceRoom

/**
 * Holds only companion functions and no state; because each function is JvmStatic, Java callers
 * can call it on the class itself without going through Companion.
 */
class UserPreferenceMapper {
    companion object {

        /**
         * Desde un usuario tipo modelo a tipo room
         */
        @JvmStatic
        fun modelToRoom(userPublicId: String, model: UserPreference): UserPreferenceRoom {
            // The arguments are positional, so their order must match the UserPreferenceRoom
            // constructor exactly. Many neighbouring arguments share a type, such as Boolean flags
            // and enum names stored as String. Swapping two of them, for example mapShowCompass
            // and mapSimulateNavigation, would still compile but would store each value in the
            // other's column. Each enum is stored through .name, which is the exact string that
            // roomToModel later passes to valueOf.
            return UserPreferenceRoom(
                userPublicId,
                model.objectType.name,
                model.unitDistance.name,
                model.unitTemperature.name,
                model.unitWeight.name,
                model.unitHeight.name,
                model.unitElevation.name,
                model.mapVoiceNavigationAdvices,
                model.mapShowCompass,
                model.mapStyle.name,
                model.mapHeadingMode.name,
                model.mapSimulateNavigation,
                model.healthHeartRateMonitor,
                model.healthOverrideRecommendedMHR,
                model.healthMaximumHeartRate,
                model.healthEnableAutoAssist,
                model.healthSensitivity.name,
                model.behaviorPreferredOrientation.name,
                model.behaviorEnableContextualAudioAdvice,
                model.behaviorEnableSummaryAudioAdvice,
                model.behaviorEvery,
                model.behaviorEnableAutoPause,
                model.behaviorEnableAutoRecording,
                model.alertHeartRateMaxHeartRateEnabled,
                model.alertHeartRateMaxHeartRateMaximum,
                model.alertNutritionDrinkEnabled,
                model.alertNutritionDrinkEvery,
                model.alertNutritionFoodEnabled,
                model.alertNutritionFoodEvery,
                model.alertActivityMotorPowerEnabled,
                model.alertActivityMotorPowerPercentage,
                model.alertActivityDistanceEnabled,
                model.alertActivityDistanceEvery,
                model.alertActivityNoReturnEnabled,
                model.alertWeatherWeatherAlertEnabled,
                model.alertWeatherWeatherAlertEvery,
                model.biometryEnabled,
                model.activityVisibility.name,
                model.activityDifficulty.name,
                model.activityTerrainType.name,
                model.uploadToStravaMode.name,
                model.darkMode
            )
        }


        /**
         * Maps each item with the single-item overload and keeps the input order. Every resulting
         * row gets the same userPublicId, and an empty input list gives an empty result.
         */
        @JvmStatic
        fun modelToRoom(userPublicId: String, modelList: List<UserPreference>): List<UserPreferenceRoom> {
            val result = ArrayList<UserPreferenceRoom>()
            modelList.forEach { modelItem ->
                result.add(modelToRoom(userPublicId, modelItem))
            }
            return result
        }


        /**
         * Desde un usuario tipo room a tipo modelo
         */
        @JvmStatic
        fun roomToModel(roomModel: UserPreferenceRoom): UserPreference {

            // Each valueOf call throws IllegalArgumentException when the stored string matches no
            // constant exactly, and the match is case-sensitive. Renaming or removing an enum
            // constant therefore makes existing rows unreadable: the exception reaches the caller
            // and no partial model is built.
            val ote = ObjectTypeEnum.valueOf(roomModel.objectType)
            val mapVoiceNavigationAdvices = roomModel.mapVoiceNavigationAdvices
            val ude = UnitDistanceEnum.valueOf(roomModel.unitDistance)
            val ute = UnitTemperatureEnum.valueOf(roomModel.unitTemperature)
            val uwe = UnitWeightEnum.valueOf(roomModel.unitWeight)
            val uhe = UnitHeightEnum.valueOf(roomModel.unitHeight)
            val uee = UnitElevationEnum.valueOf(roomModel.unitElevation)
            val mapShowCompass = roomModel.mapShowCompass
            val mse = MapStyleEnum.valueOf(roomModel.mapStyle)
            val mhme = MapHeadingModeEnum.valueOf(roomModel.mapHeadingMode)
            val mapSimulateNavigation = roomModel.mapSimulateNavigation
            val healthHeartRateMonitor = roomModel.healthHeartRateMonitor
            val healthOverrideRecommendedMHR = roomModel.healthOverrideRecommendedMHR
            // Heart-rate and interval values such as this one are copied as stored, with no range
            // check or clamping, so whatever modelToRoom wrote comes back unchanged.
            val healthMaximumHeartRate = roomModel.healthMaximumHeartRate
            val healthEnableAutoAssist = roomModel.healthEnableAutoAssist
            val hse = HealthSensitivityEnum.valueOf(roomModel.healthSensitivity)
            val bpoe = BehaviorPreferredOrientationEnum.valueOf(roomModel.behaviorPreferredOrientation)
            val behaviorEnableContextualAudioAdvice = roomModel.behaviorEnableContextualAudioAdvice
            val behaviorEnableSummaryAudioAdvice = roomModel.behaviorEnableSummaryAudioAdvice
            val behaviorEvery = roomModel.behaviorEvery
            val behaviorEnableAutoPause = roomModel.behaviorEnableAutoPause
            val behaviorEnableAutoRecording = roomModel.behaviorEnableAutoRecording
            val alertHeartRateMaxHeartRateEnabled = roomModel.alertHeartRateMaxHeartRateEnabled
            val alertHeartRateMaxHeartRateMaximum = roomModel.alertHeartRateMaxHeartRateMaximum
            val alertNutritionDrinkEnabled = roomModel.alertNutritionDrinkEnabled
            val alertNutritionDrinkEvery = roomModel.alertNutritionDrinkEvery
            val alertNutritionFoodEnabled = roomModel.alertNutritionFoodEnabled
            val alertNutritionFoodEvery = roomModel.alertNutritionFoodEvery
            val alertActivityMotorPowerEnabled = roomModel.alertActivityMotorPowerEnabled
            val alertActivityMotorPowerPercentage = roomModel.alertActivityMotorPowerPercentage
            val alertActivityDistanceEnabled = roomModel.alertActivityDistanceEnabled
            val alertActivityDistanceEvery = roomModel.alertActivityDistanceEvery
            val alertActivityNoReturnEnabled = roomModel.alertActivityNoReturnEnabled
            val alertWeatherWeatherAlertEnabled = roomModel.alertWeatherWeatherAlertEnabled
            val alertWeatherWeatherAlertEvery = roomModel.alertWeatherWeatherAlertEvery
            val biometryEnabled = roomModel.biometryEnabled

            // The same valueOf rule applies to these activity and upload settings, which
            // modelToRoom writes as the last enum names before darkMode.
            val ave = ActivityVisibilityEnum.valueOf(roomModel.activityVisibility)
            val ade = ActivityDifficultyEnum.valueOf(roomModel.activityDifficulty)
            val atte = ActivityTerrainTypeEnum.valueOf(roomModel.activityTerrainType)
            val utsme = UploadToStravaModeEnum.valueOf(roomModel.uploadToStravaMode)
            // In the constructor call below, only mapStyle and unitDistance are passed by
            // position, as its first two parameters. Every other value is passed by name, so
            // reordering those named arguments changes nothing. A UserPreference parameter left
            // out of that call takes its default.
            val darkMode = roomModel.darkMode
            // The third constructor parameter keeps its default value
            return UserPreference(mse, ude, unitTemperature = ute, unitWeight = uwe, unitHeight = uhe, unitElevation = uee, objectType = ote, behaviorEvery = behaviorEvery, mapHeadingMode = mhme, mapShowCompass = mapShowCompass, biometryEnabled = biometryEnabled, healthSensitivity = hse, mapSimulateNavigation = mapSimulateNavigation, healthEnableAutoAssist = healthEnableAutoAssist, healthHeartRateMonitor = healthHeartRateMonitor, healthMaximumHeartRate = healthMaximumHeartRate, behaviorEnableAutoPause = behaviorEnableAutoPause, behaviorEnableAutoRecording = behaviorEnableAutoRecording, alertNutritionFoodEvery = alertNutritionFoodEvery, mapVoiceNavigationAdvices = mapVoiceNavigationAdvices, alertNutritionDrinkEvery = alertNutritionDrinkEvery, alertNutritionFoodEnabled = alertNutritionFoodEnabled, alertActivityDistanceEvery = alertActivityDistanceEvery, alertNutritionDrinkEnabled = alertNutritionDrinkEnabled, behaviorPreferredOrientation = bpoe, healthOverrideRecommendedMHR = healthOverrideRecommendedMHR, alertActivityDistanceEnabled = alertActivityDistanceEnabled, alertActivityNoReturnEnabled = alertActivityNoReturnEnabled, alertWeatherWeatherAlertEvery = alertWeatherWeatherAlertEvery, alertActivityMotorPowerEnabled = alertActivityMotorPowerEnabled, behaviorEnableSummaryAudioAdvice = behaviorEnableSummaryAudioAdvice, alertWeatherWeatherAlertEnabled = alertWeatherWeatherAlertEnabled, alertActivityMotorPowerPercentage = alertActivityMotorPowerPercentage, alertHeartRateMaxHeartRateEnabled = alertHeartRateMaxHeartRateEnabled, alertHeartRateMaxHeartRateMaximum = alertHeartRateMaxHeartRateMaximum, behaviorEnableContextualAudioAdvice = behaviorEnableContextualAudioAdvice, activityVisibility = ave, activityDifficulty = ade, activityTerrainType = atte, uploadToStravaMode = utsme, darkMode = darkMode)
        }


        /**
         * Converts each row with the single-item overload and keeps the input order. If any row
         * holds an unknown enum name, valueOf throws and the whole call fails, so no partial list
         * is returned.
         */
        @JvmStatic
        fun roomToModel(roomModelList: List<UserPreferenceRoom>): List<UserPreference> {
            val result = ArrayList<UserPreference>()
            roomModelList.forEach { modelItem ->
                result.add(roomToModel(modelItem))
            }
            return result
        }
    }
}
