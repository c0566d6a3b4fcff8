package com.dalrarel.common.persistence.network.repository

import com.dalrarel.common.models.user.UpdateUserPreferences
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.persistence.commons.exception.network.NetworkException

/**
 * Both calls act on the current user and return a UserPreference. The update returns a
 * UserPreference, not the UpdateUserPreferences it was given.
 */
interface IPreferenceNetwork {

    /**
     * Gets selfUser UserPreferences from network.
     * @throws com.dalrarel.common.persistence.commons.exception.network.NetworkException
     */
    @Throws(NetworkException::class)
    suspend fun getPreferencesForSelfUser(): UserPreference

    /**
     * Updates UserPreferences for selfUser network.
     * @param userPreferences UpdateUserPreferences.
     * @throws com.dalrarel.common.persistence.commons.exception.network.NetworkException
     */
    @Throws(NetworkException::class)
    suspend fun updatePreferencesForSelfUser(userPreferences: UpdateUserPreferences): UserPreference
}
