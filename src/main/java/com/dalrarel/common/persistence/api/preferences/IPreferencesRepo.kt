/*
 * Declares a suspend repository for one user's preferences keyed by a public id, covering full
 * writes, partial updates, cached or stored reads, fetching the latest copy, and dropping stored
 * or cached copies.
 */
package com.dalrarel.common.persistence.api.preferences

import com.dalrarel.common.models.user.UpdateUserPreferences
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException

interface IPreferencesRepo {

    @Throws(RepoErrorException::class)
    suspend fun set(publicId: String, preferences: UserPreference): UserPreference

    suspend fun update(publicId: String, userPreferences: UpdateUserPreferences): UserPreference

    suspend fun get(publicId: String): UserPreference

    suspend fun getLast(publicId: String):UserPreference

    @Throws(RepoErrorException::class)
    suspend fun deleteById(publicId: String)

    suspend fun deleteAllLocally()
    @Throws(RepoErrorException::class)
    suspend fun clearCache()
}
