/*
 * Stores and reads one preferences row per user public id through a Room DAO, converting between
 * the UserPreference model and the UserPreferenceRoom entity with UserPreferenceMapper. Each
 * method switches to Dispatchers.IO with withContext before touching the DAO, so callers may run
 * it from any coroutine context. Reads and partial updates need an existing row and throw
 * DBNoResultException when there is none. Rows come into being only through create or
 * createOrUpdate, so one of them must run for a user before update can succeed.
 */
package com.dalrarel.common.persistence.db.repository.preferences.impl

import com.dalrarel.common.models.user.UpdateUserPreferences
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.persistence.commons.exception.database.DBNoResultException
import com.dalrarel.common.persistence.db.repository.preferences.IPreferencesDB
import com.dalrarel.common.persistence.db.room.dao.preference.IPreferencesDAO
import com.dalrarel.common.persistence.db.room.entity.UserPreferenceRoom
import com.dalrarel.common.persistence.db.room.mapper.UserPreferenceMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state beyond the injected DAO, so every call sees only what the DAO currently stores.
 */
class PreferencesDBRoomImpl(private val preferencesDAOImpl : IPreferencesDAO) : IPreferencesDB{

    /**
     * A null lookup skips the let block and reaches the throw below. A row the mapper cannot turn
     * into a model throws inside the block with the same message, so callers cannot tell the two
     * cases apart.
     */
    override suspend fun get(publicId: String): UserPreference = withContext(Dispatchers.IO) {
        this@PreferencesDBRoomImpl.preferencesDAOImpl.findOneByUserPublicId(publicId)?.let {set ->
            return@withContext UserPreferenceMapper.roomToModel(set) ?: throw DBNoResultException("User Preferences not found")
        }

        throw DBNoResultException("User Preferences not found")
    }

    /**
     * Delegates straight to the DAO by user public id and discards any result, returning Unit.
     */
    override suspend fun deleteById(publicId: String): Unit = withContext(Dispatchers.IO) {
        this@PreferencesDBRoomImpl.preferencesDAOImpl.deleteByUserPublicId(publicId)
    }

    /**
     * Clears the preferences rows of every user, not only the current one.
     */
    override suspend fun deleteAll(): Unit = withContext(Dispatchers.IO) {
        this@PreferencesDBRoomImpl.preferencesDAOImpl.deleteAll()
    }

    /**
     * Partial merge. Each field takes the request value when it is non-null and otherwise keeps
     * the saved column. For example, a request with only darkMode = true writes darkMode true and
     * copies every other column from the stored row. Because null means "keep", this method cannot
     * set a column back to null.
     */
    override suspend fun update(publicId: String, userPreferences: UpdateUserPreferences): UserPreference = withContext(Dispatchers.IO) {
        // The saved row supplies the fallback for every field. Without it there is nothing to
        // merge into, so control drops to the throw at the end.
        this@PreferencesDBRoomImpl.preferencesDAOImpl.findOneByUserPublicId(publicId)?.let {savedPreferences ->
            val updatedPreferences = userPreferences
            // The entity is built anew rather than copied. Enum-typed request fields are stored by
            // their name string, and userPublicId keys the row so the upsert replaces the stored
            // one. Any column added to UserPreferenceRoom must also be listed here, otherwise
            // update would not carry its saved value forward.
            val updatedRoom =  UserPreferenceRoom(
                userPublicId = publicId,
                objectType = updatedPreferences.objectType?.name ?: savedPreferences.objectType,
                unitDistance = updatedPreferences.unitDistance?.name ?: savedPreferences.unitDistance,
                unitTemperature = updatedPreferences.unitTemperature?.name ?: savedPreferences.unitTemperature,
                unitWeight = updatedPreferences.unitWeight?.name ?: savedPreferences.unitWeight,
                unitHeight = updatedPreferences.unitHeight?.name ?: savedPreferences.unitHeight,
                unitElevation = updatedPreferences.unitElevation?.name ?: savedPreferences.unitElevation,
                mapVoiceNavigationAdvices = updatedPreferences.mapVoiceNavigationAdvices ?: savedPreferences.mapVoiceNavigationAdvices,
                mapShowCompass = updatedPreferences.mapShowCompass ?: savedPreferences.mapShowCompass,
                mapStyle = updatedPreferences.mapStyle?.name ?: savedPreferences.mapStyle,
                mapHeadingMode = updatedPreferences.mapHeadingMode?.name ?: savedPreferences.mapHeadingMode,
                mapSimulateNavigation = updatedPreferences.mapSimulateNavigation ?: savedPreferences.mapSimulateNavigation,
                healthHeartRateMonitor = updatedPreferences.healthHeartRateMonitor ?: savedPreferences.healthHeartRateMonitor,
                healthOverrideRecommendedMHR = updatedPreferences.healthOverrideRecommendedMHR ?: savedPreferences.healthOverrideRecommendedMHR,
                healthMaximumHeartRate = updatedPreferences.healthMaximumHeartRate ?: savedPreferences.healthMaximumHeartRate,
                healthEnableAutoAssist = updatedPreferences.healthEnableAutoAssist ?: savedPreferences.healthEnableAutoAssist,
                healthSensitivity = updatedPreferences.healthSensitivity?.name ?: savedPreferences.healthSensitivity,
                behaviorPreferredOrientation = updatedPreferences.behaviorPreferredOrientation?.name ?: savedPreferences.behaviorPreferredOrientation,
                behaviorEnableContextualAudioAdvice = updatedPreferences.behaviorEnableContextualAudioAdvice ?: savedPreferences.behaviorEnableContextualAudioAdvice,
                behaviorEnableSummaryAudioAdvice = updatedPreferences.behaviorEnableSummaryAudioAdvice ?: savedPreferences.behaviorEnableSummaryAudioAdvice,
                behaviorEvery = updatedPreferences.behaviorEvery ?: savedPreferences.behaviorEvery,
                behaviorEnableAutoPause = updatedPreferences.behaviorEnableAutoPause ?: savedPreferences.behaviorEnableAutoPause,
                behaviorEnableAutoRecording = updatedPreferences.behaviorEnableAutoRecording ?: savedPreferences.behaviorEnableAutoRecording,
                alertHeartRateMaxHeartRateEnabled = updatedPreferences.alertHeartRateMaxHeartRateEnabled ?: savedPreferences.alertHeartRateMaxHeartRateEnabled,
                alertHeartRateMaxHeartRateMaximum = updatedPreferences.alertHeartRateMaxHeartRateMaximum ?: savedPreferences.alertHeartRateMaxHeartRateMaximum,
                alertNutritionDrinkEnabled = updatedPreferences.alertNutritionDrinkEnabled ?: savedPreferences.alertNutritionDrinkEnabled,
                alertNutritionDrinkEvery = updatedPreferences.alertNutritionDrinkEvery ?: savedPreferences.alertNutritionDrinkEvery,
                alertNutritionFoodEnabled = updatedPreferences.alertNutritionFoodEnabled ?: savedPreferences.alertNutritionFoodEnabled,
                alertNutritionFoodEvery = updatedPreferences.alertNutritionFoodEvery ?: savedPreferences.alertNutritionFoodEvery,
                alertActivityMotorPowerEnabled = updatedPreferences.alertActivityMotorPowerEnabled ?: savedPreferences.alertActivityMotorPowerEnabled,
                alertActivityMotorPowerPercentage = updatedPreferences.alertActivityMotorPowerPercentage ?: savedPreferences.alertActivityMotorPowerPercentage,
                alertActivityDistanceEnabled = updatedPreferences.alertActivityDistanceEnabled ?: savedPreferences.alertActivityDistanceEnabled,
                alertActivityDistanceEvery = updatedPreferences.alertActivityDistanceEvery ?: savedPreferences.alertActivityDistanceEvery,
                alertActivityNoReturnEnabled = updatedPreferences.alertActivityNoReturnEnabled ?: savedPreferences.alertActivityNoReturnEnabled,
                alertWeatherWeatherAlertEnabled = updatedPreferences.alertWeatherWeatherAlertEnabled ?: savedPreferences.alertWeatherWeatherAlertEnabled,
                alertWeatherWeatherAlertEvery = updatedPreferences.alertWeatherWeatherAlertEvery ?: savedPreferences.alertWeatherWeatherAlertEvery,
                biometryEnabled = updatedPreferences.biometryEnabled ?: savedPreferences.biometryEnabled,
                activityVisibility = updatedPreferences.activityVisibility?.name ?: savedPreferences.activityVisibility,
                activityDifficulty = updatedPreferences.activityDifficulty?.name ?: savedPreferences.activityDifficulty,
                activityTerrainType = updatedPreferences.activityTerrainType?.name ?: savedPreferences.activityTerrainType,
                uploadToStravaMode = updatedPreferences.uploadToStravaMode?.name ?: savedPreferences.uploadToStravaMode,
                darkMode = updatedPreferences.darkMode  ?: savedPreferences.darkMode,
            )

            // Upsert is used because the row already exists and must be overwritten in place.
            this@PreferencesDBRoomImpl.preferencesDAOImpl.upsert(entity = updatedRoom)
            // The returned model is mapped from the in-memory entity, not read back from the DAO.
            // If the mapper yields null, this reports "not found" even though the row has just
            // been written.
            return@withContext UserPreferenceMapper.roomToModel(updatedRoom) ?: throw DBNoResultException("User Preferences not found")
        }

        // Reached only when no row exists for publicId. Nothing is written in that case.
        throw DBNoResultException("User Preferences not found")

    }

    /**
     * Maps the full model to an entity and inserts it. The result is mapped from that same entity
     * rather than re-read from storage.
     */
    override suspend fun create(publicId: String, userPreference: UserPreference): UserPreference = withContext(Dispatchers.IO) {
        val preferencesToInsert = UserPreferenceMapper.modelToRoom(publicId, userPreference)
        this@PreferencesDBRoomImpl.preferencesDAOImpl.insert(entity = preferencesToInsert)

        return@withContext UserPreferenceMapper.roomToModel(preferencesToInsert)
    }

    /**
     * Unlike update, this replaces every column with the given model instead of merging with
     * stored values.
     */
    override suspend fun createOrUpdate(publicId: String, userPreference: UserPreference): UserPreference = withContext(Dispatchers.IO) {
        val preferencesToUpsert = UserPreferenceMapper.modelToRoom(publicId, userPreference)
        this@PreferencesDBRoomImpl.preferencesDAOImpl.upsert(entity = preferencesToUpsert)

        // Reads the row back after the upsert, so the returned model reflects what the DAO
        // actually stored rather than the input.
        val savedRoom = this@PreferencesDBRoomImpl.preferencesDAOImpl.findOneByUserPublicId(publicId = publicId)
        // The non-null assertion raises a NullPointerException, not DBNoResultException, if the
        // read-back returns null.
        return@withContext UserPreferenceMapper.roomToModel(savedRoom!!)
    }

}
