/*
 * Converts network response objects for users, their preferences and profiles into the app's
 * domain models. String fields that name enum constants become enums through valueOf, so a value
 * the enum lacks makes the mapping throw rather than yield null or a default. toAuthenticatedUser
 * builds on the other mappers: it reuses toUserPreference for the nested preferences and toProfile
 * for each profile, and fills both a User and a UserSession from the same DTO fields.
 */
package com.dalrarel.common.persistence.network.mappers

import com.dalrarel.common.models.enums.ActivityDifficultyEnum
import com.dalrarel.common.models.enums.ActivityTerrainTypeEnum
import com.dalrarel.common.models.enums.ActivityVisibilityEnum
import com.dalrarel.common.models.user.AuthenticatedUser
import com.dalrarel.common.models.user.BehaviorPreferredOrientationEnum
import com.dalrarel.common.models.user.HealthSensitivityEnum
import com.dalrarel.common.models.user.MapHeadingModeEnum
import com.dalrarel.common.models.user.MapStyleEnum
import com.dalrarel.common.models.user.ObjectTypeEnum
import com.dalrarel.common.models.user.Profile
import com.dalrarel.common.models.user.UnitDistanceEnum
import com.dalrarel.common.models.user.UnitElevationEnum
import com.dalrarel.common.models.user.UnitHeightEnum
import com.dalrarel.common.models.user.UnitTemperatureEnum
import com.dalrarel.common.models.user.UnitWeightEnum
import com.dalrarel.common.models.user.UploadToStravaModeEnum
import com.dalrarel.common.models.user.User
import com.dalrarel.common.models.user.UserGenderEnum
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.models.user.UserSession
import com.dalrarel.common.persistence.network.models.response.AuthenticatedUserDTO
import com.dalrarel.common.persistence.network.models.response.UserDTO
import com.dalrarel.common.persistence.network.models.response.UserPreferencesDTO
import com.dalrarel.common.persistence.network.models.response.UserProfileDTO

/**
 * Arguments reach User by position, so their order must stay in step with the User constructor's
 * parameter list; if that list were reordered, fields that share a type would still compile but
 * would receive each other's values.
 */
fun UserDTO.toUser(): User {
    return User(
        id,
        publicId,
        firstName,
        surname,
        birthdate,
        height,
        weight,
        email,
        userLanguage,
        countryCode,
        countryName,
        phonePrefix,
        phoneNumber,
        gender?.let {
            // A null gender stays null, while a non-null string must match a UserGenderEnum
            // constant name exactly, case included, or valueOf throws IllegalArgumentException.
            UserGenderEnum.valueOf(it)
        },
        acceptMail,
        acceptMailBrands,
        acceptShare,
        acceptHealth,
        avatar,
        stravaLinked,
    )
}

/**
 * Each enum field here is parsed with valueOf and has no null guard, so one unknown or differently
 * cased name from the server aborts the whole conversion with IllegalArgumentException. Only the
 * two heart-rate fields have a fallback: a null DTO value becomes 155, otherwise the value's
 * toInt() result is used.
 */
fun UserPreferencesDTO.toUserPreference(): UserPreference {
    return UserPreference(
        mapStyle = MapStyleEnum.valueOf(mapStyle),
        unitDistance = UnitDistanceEnum.valueOf(unitDistance),
        unitTemperature = UnitTemperatureEnum.valueOf(unitTemperature),
        unitWeight = UnitWeightEnum.valueOf(unitWeight),
        unitHeight = UnitHeightEnum.valueOf(unitHeight),
        unitElevation = UnitElevationEnum.valueOf(unitElevation),
        objectType = ObjectTypeEnum.valueOf(objectType),
        behaviorEvery = behaviorEvery,
        mapHeadingMode = MapHeadingModeEnum.valueOf(mapHeadingMode),
        mapShowCompass = mapShowCompass,
        biometryEnabled = biometryEnabled,
        healthSensitivity = HealthSensitivityEnum.valueOf(healthSensitivity),
        mapSimulateNavigation = mapSimulateNavigation,
        healthEnableAutoAssist = healthEnableAutoAssist,
        healthHeartRateMonitor = healthHeartRateMonitor,
        healthMaximumHeartRate = healthMaximumHeartRate?.toInt()
            ?: 155,
        behaviorEnableAutoPause = behaviorEnableAutoPause,
        behaviorEnableAutoRecording = behaviorEnableAutoRecording,
        alertNutritionFoodEvery = alertNutritionFoodEvery,
        mapVoiceNavigationAdvices = mapVoiceNavegationAdvices,
        alertNutritionDrinkEvery = alertNutritionDrinkEvery,
        alertNutritionFoodEnabled = alertNutritionFoodEnabled,
        alertActivityDistanceEvery = alertActivityDistanceEvery,
        alertNutritionDrinkEnabled = alertNutritionDrinkEnabled,
        behaviorPreferredOrientation = BehaviorPreferredOrientationEnum.valueOf(
            behaviorPreferredOrientation,
        ),
        healthOverrideRecommendedMHR = healthOverrideRecommendedMHR,
        alertActivityDistanceEnabled = alertActivityDistanceEnabled,
        alertActivityNoReturnEnabled = alertActivityNoReturnEnabled,
        alertWeatherWeatherAlertEvery = alertWeatherWeatherAlertEvery,
        alertActivityMotorPowerEnabled = alertActivityMotorPowerEnabled,
        behaviorEnableSummaryAudioAdvice = behaviorEnableSummaryAudioAdvice,
        alertWeatherWeatherAlertEnabled = alertWeatherWeatherAlertEnabled,
        alertActivityMotorPowerPercentage = alertActivityMotorPowerPercentage,
        alertHeartRateMaxHeartRateEnabled = alertHeartRateMaxHeartRateEnabled,
        alertHeartRateMaxHeartRateMaximum = alertHeartRateMaxHeartRateMaximum?.toInt()
            ?: 155,
        behaviorEnableContextualAudioAdvice = behaviorEnableContextualAudioAdvice,
        activityVisibility = ActivityVisibilityEnum.valueOf(activityVisibility),
        activityDifficulty = ActivityDifficultyEnum.valueOf(activityDifficulty),
        activityTerrainType = ActivityTerrainTypeEnum.valueOf(activityTerrainType),
        uploadToStravaMode = UploadToStravaModeEnum.valueOf(uploadToStravaMode),
        darkMode = darkMode,
    )
}

/**
 * Copies the four profile fields one to one, with no conversion or defaults.
 */
fun UserProfileDTO.toProfile() = Profile(
    id = id,
    alias = alias,
    description = description,
    name = name,
)

/**
 * Builds the signed-in user in one pass: the user and session share id, publicId, gender, weight,
 * birthdate, acceptHealth and stravaLinked from the DTO, userLanguage fills the session's
 * language, and token goes only into the session. Gender is parsed separately for each, so both
 * get the same enum or the call throws. A failure in toUserPreference or in any profile mapping
 * propagates and no AuthenticatedUser is built. profileProfiles keeps its order, and an empty list
 * gives empty profiles.
 */
fun AuthenticatedUserDTO.toAuthenticatedUser() = AuthenticatedUser(
    user = User(
        gender = gender?.let { UserGenderEnum.valueOf(it) },
        id = id,
        publicId = publicId,
        firstName = firstName,
        surname = surname,
        birthdate = birthdate,
        height = height,
        weight = weight,
        email = email,
        userLanguage = userLanguage,
        countryCode = countryCode,
        countryName = countryName,
        phonePrefix = phonePrefix,
        phoneNumber = phoneNumber,
        acceptMail = acceptMail,
        acceptMailBrands = acceptMailBrands,
        acceptShare = acceptShare,
        acceptHealth = acceptHealth,
        avatar = avatar,
        stravaLinked = stravaLinked,
    ),
    session = UserSession(
        publicId = publicId,
        userId = id,
        token = token,
        language = userLanguage,
        gender = gender?.let { UserGenderEnum.valueOf(it) },
        weight = weight,
        birthdate = birthdate,
        acceptHealth = acceptHealth,
        stravaLinked = stravaLinked,
    ),
    preferences = preferences.toUserPreference(),
    profiles = profileProfiles.map { it.toProfile() },
)
