/*
 * Holds one user's preferences in a single in-memory field, backed by a local database and a
 * network source. Writes go either straight to the database (set) or to the server first and then
 * the database (update). Reads return the field when set, else the stored copy, else a server copy
 * that is then saved locally. Deleting or clearing nulls the field so the next get reloads, and
 * many failures surface as RepoErrorException while failed local saves after a server call are
 * ignored.
 */
package com.dalrarel.common.persistence.api.preferences.impl

import com.dalrarel.common.models.user.UpdateUserPreferences
import com.dalrarel.common.models.user.UserPreference
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.commons.exception.database.DBNoResultException
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.db.repository.preferences.IPreferencesDB
import com.dalrarel.common.persistence.network.repository.IPreferenceNetwork

class PreferencesRepoImpl(private val preferencesDB: IPreferencesDB,
                          private val preferenceNetwork: IPreferenceNetwork
) : IPreferencesRepo {
    /**
     * One cached value shared by every method and not keyed by publicId, so get returns it
     * whatever id is passed; null means get must reload.
     */
    private var userPreference: UserPreference? = null
    @Throws(RepoErrorException::class)
    override suspend fun set(publicId: String, preferences: UserPreference):UserPreference {
        return try {
            // The database result, not the argument, is cached and returned.
            val updatedPreference = preferencesDB.createOrUpdate(publicId, preferences)
            userPreference = updatedPreference
            updatedPreference
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun update(publicId: String, userPreferences: UpdateUserPreferences): UserPreference {
        return try {
            val serverResponse = preferenceNetwork.updatePreferencesForSelfUser(userPreferences)
            // Cached before the local save, so the server copy stays cached if that save fails.
            userPreference = serverResponse
            try {
                val updatedPreference = preferencesDB.createOrUpdate(publicId, serverResponse)
                updatedPreference
            } catch (dbError: Exception) {
                // a failed local save is ignored; the server copy is returned
                serverResponse
            }
        } catch (e: Exception) {
            // fall back to updating the local copy, then report the failure
            val updatedPreference = preferencesDB.update(publicId, userPreferences)
            userPreference = updatedPreference
            // The error is thrown even after the local fallback has changed the stored copy; if
            // that fallback itself fails, its database error escapes unwrapped instead.
            throw RepoErrorException(e)
        }
    }

    override suspend fun get(publicId: String): UserPreference {
        // On a miss the database is tried first, and only a DBNoResultException falls back to the
        // server.
        return userPreference ?: run {
            try {
                userPreference = preferencesDB.get(publicId)
            } catch (e: DBNoResultException) {
                savePreferencesForServer(publicId)
            }

            // Reached only after one of the branches above has assigned the field; other database
            // or network errors propagate from get unwrapped.
            userPreference!!
        }
    }

    override suspend fun getLast(publicId: String): UserPreference {
        return try {
            // Bypasses the cache and refreshes both the cache and the local copy from the server.
            savePreferencesForServer(publicId)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    @Throws(RepoErrorException::class)
    override suspend fun deleteById(publicId: String){
        return try {
            // The cache is cleared before the delete, so it stays cleared even if the database
            // call fails.
            userPreference = null
            preferencesDB.deleteById(publicId)
        }catch (e: Exception){
            throw RepoErrorException(e)
        }
    }

    override suspend fun deleteAllLocally() {
        try {
            userPreference = null
            preferencesDB.deleteAll()
        }catch (e: Exception){
            throw RepoErrorException(e)
        }
    }

    @Throws(RepoErrorException::class)
    override suspend fun clearCache() {
        try {
            // Only the in-memory copy is dropped; stored data stays, so the next get reads the
            // database.
            userPreference = null
        }catch (e: Exception){
            throw RepoErrorException(e)
        }
    }

    // fetches the preferences from the server, caches them and stores them locally
    private suspend fun savePreferencesForServer(publicId: String): UserPreference{
        val userPrefFromServer = preferenceNetwork.getPreferencesForSelfUser()
        var savedPreference = userPrefFromServer

        try {
            // Cached before saving, so the server copy stays cached if the save fails; on success
            // the saved result is returned instead.
            userPreference = userPrefFromServer
            savedPreference = preferencesDB.createOrUpdate(publicId, userPrefFromServer)
        }catch (e:Exception){
            // a failed local save is ignored; the server copy is returned
        }

        return savedPreference
    }
}
