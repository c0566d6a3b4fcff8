/*
 * Reads and updates a user preference set through the preference service, converting between
 * domain models and their transfer objects. Both methods run their service call inside
 * wrapNetworkCall from AbstractNetworkRepository, and the block's value becomes the method's
 * result. Each takes the response's data field, casts it to UserPreferencesDTO and maps it with
 * toUserPreference. The only state held is the injected service; the Moshi instance goes to the
 * base class.
 */
package com.dalrarel.common.persistence.network.repository.impl

import com.dalrarel.common.models.user.UpdateUserPreferences
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.persistence.network.mappers.toUserPreference
import com.dalrarel.common.persistence.network.models.request.UpdateUserPreferencesDTO
import com.dalrarel.common.persistence.network.models.response.UserPreferencesDTO
import com.dalrarel.common.persistence.network.repository.AbstractNetworkRepository
import com.dalrarel.common.persistence.network.repository.IPreferenceNetwork
import com.dalrarel.common.persistence.network.service.IPreferenceService
import com.squareup.moshi.Moshi

/**
 * Moshi is not stored here; it is only passed on to the AbstractNetworkRepository constructor.
 */
internal class PreferenceNetworkImpl(
    private val preferenceService: IPreferenceService,
    moshi: Moshi,
) : AbstractNetworkRepository(moshi), IPreferenceNetwork {
    override suspend fun getPreferencesForSelfUser(): UserPreference {
        return wrapNetworkCall {
            // On the next line the data field is cast with as, so a null or non-UserPreferencesDTO
            // value throws inside the wrapped block rather than yielding a partial model.
            val response = preferenceService.preferences()
            (response.data as UserPreferencesDTO).toUserPreference()
        }
    }

    /**
     * Builds the request from the domain model field by field and returns the preferences parsed
     * from the update response, not the values passed in, so callers see whatever the server sent
     * back.
     */
    override suspend fun updatePreferencesForSelfUser(userPreferences: UpdateUserPreferences): UserPreference {
        return wrapNetworkCall {
            // Enum-typed fields are sent as their constant name via ?.name, so a constant named X
            // becomes the string "X" and a null stays null. Boolean and numeric fields are copied
            // unchanged, so a null in the model is also null in the DTO. The model's
            // mapVoiceNavigationAdvices is passed to the DTO parameter mapVoiceNavegationAdvices,
            // so renaming either one means updating this mapping.
            val response = preferenceService.updatePreferences(
                UpdateUserPreferencesDTO(
                    objectType = userPreferences.objectType?.name,
                    unitDistance = userPreferences.unitDistance?.name,
                    unitTemperature = userPreferences.unitTemperature?.name,
                    unitHeight = userPreferences.unitHeight?.name,
                    unitWeight = userPreferences.unitWeight?.name,
                    unitElevation = userPreferences.unitElevation?.name,
                    mapVoiceNavegationAdvices = userPreferences.mapVoiceNavigationAdvices,
                    mapShowCompass = userPreferences.mapShowCompass,
                    mapStyle = userPreferences.mapStyle?.name,
                    mapHeadingMode = userPreferences.mapHeadingMode?.name,
                    mapSimulateNavigation = userPreferences.mapSimulateNavigation,
                    healthHeartRateMonitor = userPreferences.healthHeartRateMonitor,
                    healthOverrideRecommendedMHR = userPreferences.healthOverrideRecommendedMHR,
                    healthMaximumHeartRate = userPreferences.healthMaximumHeartRate,
                    healthEnableAutoAssist = userPreferences.healthEnableAutoAssist,
                    healthSensitivity = userPreferences.healthSensitivity?.name,
                    behaviorPreferredOrientation = userPreferences.behaviorPreferredOrientation?.name,
                    behaviorEnableContextualAudioAdvice = userPreferences.behaviorEnableContextualAudioAdvice,
                    behaviorEnableSummaryAudioAdvice = userPreferences.behaviorEnableSummaryAudioAdvice,
                    behaviorEvery = userPreferences.behaviorEvery,
                    behaviorEnableAutoPause = userPreferences.behaviorEnableAutoPause,
                    behaviorEnableAutoRecording = userPreferences.behaviorEnableAutoRecording,
                    alertHeartRateMaxHeartRateEnabled = userPreferences.alertHeartRateMaxHeartRateEnabled,
                    alertHeartRateMaxHeartRateMaximum = userPreferences.alertHeartRateMaxHeartRateMaximum,
                    alertNutritionDrinkEnabled = userPreferences.alertNutritionDrinkEnabled,
                    alertNutritionDrinkEvery = userPreferences.alertNutritionDrinkEvery,
                    alertNutritionFoodEnabled = userPreferences.alertNutritionFoodEnabled,
                    alertNutritionFoodEvery = userPreferences.alertNutritionFoodEvery,
                    alertActivityMotorPowerEnabled = userPreferences.alertActivityMotorPowerEnabled,
                    alertActivityMotorPowerPercentage = userPreferences.alertActivityMotorPowerPercentage,
                    alertActivityDistanceEnabled = userPreferences.alertActivityDistanceEnabled,
                    alertActivityDistanceEvery = userPreferences.alertActivityDistanceEvery,
                    alertActivityNoReturnEnabled = userPreferences.alertActivityNoReturnEnabled,
                    alertWeatherWeatherAlertEnabled = userPreferences.alertWeatherWeatherAlertEnabled,
                    alertWeatherWeatherAlertEvery = userPreferences.alertWeatherWeatherAlertEvery,
                    biometryEnabled = userPreferences.biometryEnabled,
                    activityVisibility = userPreferences.activityVisibility?.name,
                    uploadToStravaMode = userPreferences.uploadToStravaMode?.name,
                    darkMode = userPreferences.darkMode
                )
            )
            (response.data as UserPreferencesDTO).toUserPreference()
        }
    }
}
