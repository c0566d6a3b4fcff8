/*
 * Declares suspend operations to read, create, patch, upsert and delete a user preference keyed by
 * a public id, plus a bulk delete; create, update and createOrUpdate each return a UserPreference.
 */
package com.dalrarel.common.persistence.db.repository.preferences

import com.dalrarel.common.models.user.UpdateUserPreferences
import com.dalrarel.common.models.user.UserPreference

interface IPreferencesDB {
    suspend fun get(publicId: String): UserPreference

    suspend fun create(publicId: String, userPreference: UserPreference): UserPreference

    suspend fun update(publicId: String, userPreferences: UpdateUserPreferences): UserPreference

    suspend fun createOrUpdate(publicId: String, userPreference: UserPreference): UserPreference

    suspend fun deleteById(publicId: String)

    suspend fun deleteAll()
}
