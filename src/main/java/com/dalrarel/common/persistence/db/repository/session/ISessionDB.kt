/*
 * Defines the suspend contract for the locally stored user session, a row keyed by the user's
 * public id that holds the auth token, language, numeric user id, profile fields and the health
 * and Strava flags. Inserting, overwriting and patching take that key, while get takes none and
 * returns a single session. Callers should expect the declared database exceptions.
 */
package com.dalrarel.common.persistence.db.repository.session

import com.dalrarel.common.models.user.UserSession
import com.dalrarel.common.persistence.commons.exception.database.DBErrorException
import com.dalrarel.common.persistence.commons.exception.database.DBNoResultException
import java.util.Date

/**
 * In update, gender, weight and birthdate have no defaults and both flags default to false, so a
 * caller that leaves the flags out sets them to false rather than keeping them.
 */
interface ISessionDB {
    /**
     * Create the row in the database
     */
    @Throws(DBErrorException::class)
    suspend fun create(
        userPublicId: String,
        token: String,
        language: String? = null,
        userId: Int,
        gender: String?,
        weight: Float?,
        birthdate: Date?,
        acceptHealth: Boolean = false,
        stravaLinked: Boolean = false,
    ): UserSession

    /**
     * Retrieve user data
     */
    @Throws(DBNoResultException::class)
    suspend fun get(): UserSession?

    /**
     * Delete user data
     */
    @Throws(DBErrorException::class)
    suspend fun deleteAll()

    /**
     * Delete the data of every user except the given one
     */
    @Throws(DBErrorException::class)
    suspend fun deleteAllExceptForUser(userPublicId: String)

    /**
     * Update user data
     */
    @Throws(DBErrorException::class)
    suspend fun update(
        userPublicId: String,
        newToken: String? = null,
        newLanguage: String? = null,
        newUserId: Int? = null,
        newGender: String?,
        newWeight: Float?,
        newBirthdate: Date?,
        newAcceptHealth: Boolean = false,
        newStravaLinked: Boolean = false,
    ): UserSession?

    /**
     * Save row overriding any previously stored value
     */
    @Throws(DBErrorException::class)
    suspend fun save(
        userPublicId: String,
        token: String,
        language: String?,
        userId: Int,
        gender: String?,
        weight: Float?,
        birthdate: Date?,
        acceptHealth: Boolean = false,
        stravaLinked: Boolean = false,
    ): UserSession
}
