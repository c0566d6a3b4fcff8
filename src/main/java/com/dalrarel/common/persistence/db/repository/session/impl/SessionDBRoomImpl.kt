/*
 * Implements the session repository on top of a Room DAO, running each DAO call on the IO
 * dispatcher. Each write (create, update, save) is followed by a fresh lookup by public id, so
 * callers get the row as stored, mapped to the UserSession model. A missing row surfaces as
 * DBNoResultException rather than null. get takes no key and returns whichever session the DAO
 * finds first.
 */
package com.dalrarel.common.persistence.db.repository.session.impl

import com.dalrarel.common.models.user.UserSession
import com.dalrarel.common.persistence.commons.exception.database.DBNoResultException
import com.dalrarel.common.persistence.db.repository.session.ISessionDB
import com.dalrarel.common.persistence.db.room.dao.session.ISessionDAO
import com.dalrarel.common.persistence.db.room.entity.UserSessionRoom
import com.dalrarel.common.persistence.db.room.mapper.toModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

/**
 * Holds no state of its own; all persistence goes through the injected DAO.
 */
class SessionDBRoomImpl(
    private val sessionRoomDAO: ISessionDAO,
) : ISessionDB {

    override suspend fun create(
        userPublicId: String,
        token: String,
        language: String?,
        userId: Int,
        gender: String?,
        weight: Float?,
        birthdate: Date?,
        acceptHealth: Boolean,
        stravaLinked: Boolean,
    ): UserSession = withContext(Dispatchers.IO) {
        // Uses plain insert here; save is the path that goes through upsert.
        sessionRoomDAO.insert(
            UserSessionRoom(
                userPublicId = userPublicId,
                userId = userId,
                token = token,
                language = language,
                gender = gender,
                weight = weight,
                birthdate = birthdate,
                acceptHealth = acceptHealth,
                stravaLinked = stravaLinked,
            )
        )
        // Reads the row back instead of returning the built entity, so the result reflects what
        // the database holds.
        return@withContext sessionRoomDAO.findOneByUserPublicId(userPublicId)?.toModel()
            ?: throw DBNoResultException("User session not found (create)")
    }

    override suspend fun get(): UserSession = withContext(Dispatchers.IO) {
        // An empty table throws instead of yielding null.
        return@withContext sessionRoomDAO.findFirstSession()?.toModel()
            ?: throw DBNoResultException("User session not found (get)")
    }

    override suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            sessionRoomDAO.deleteAll()
        }
    }

    /**
     * Only switches to IO and delegates; the DAO does the filtering by public id.
     */
    override suspend fun deleteAllExceptForUser(userPublicId: String) {
        withContext(Dispatchers.IO) {
            sessionRoomDAO.deleteAllExceptForUser(userPublicId)
        }
    }

    override suspend fun update(
        userPublicId: String,
        newToken: String?,
        newLanguage: String?,
        newUserId: Int?,
        newGender: String?,
        newWeight: Float?,
        newBirthdate: Date?,
        newAcceptHealth: Boolean,
        newStravaLinked: Boolean,
    ): UserSession = withContext(Dispatchers.IO) {
        // The row must already exist; it is read first so that unspecified fields keep their
        // stored values.
        val existingData = sessionRoomDAO.findOneByUserPublicId(userPublicId)
            ?: throw DBNoResultException("User session not found")

        existingData.apply {
            // Token, language and user id are replaced only when a non-null value is passed; for
            // example, newToken = null keeps the stored token.
            token = newToken ?: token
            language = newLanguage ?: language
            userId = newUserId ?: userId

            // Profile fields are copied as given, so passing null clears them instead of keeping
            // the old value.
            gender = newGender
            weight = newWeight
            birthdate = newBirthdate

            // Flags are always overwritten, and the interface defaults make an omitted flag write
            // false.
            acceptHealth = newAcceptHealth
            stravaLinked = newStravaLinked
        }

        // Persists the mutated entity; the read below returns what was written.
        sessionRoomDAO.update(existingData)

        return@withContext sessionRoomDAO.findOneByUserPublicId(userPublicId)?.toModel()
            ?: throw DBNoResultException("User session not found (update)")
    }

    override suspend fun save(
        userPublicId: String,
        token: String,
        language: String?,
        userId: Int,
        gender: String?,
        weight: Float?,
        birthdate: Date?,
        acceptHealth: Boolean,
        stravaLinked: Boolean,
    ): UserSession = withContext(Dispatchers.IO) {
        // Writes the full row for this public id, so every argument, including nulls, replaces the
        // stored value.
        sessionRoomDAO.upsert(
            UserSessionRoom(
                userPublicId = userPublicId,
                userId = userId,
                token = token,
                language = language,
                gender = gender,
                weight = weight,
                birthdate = birthdate,
                acceptHealth = acceptHealth,
                stravaLinked = stravaLinked,
            )
        )
        // Same read-back as create, mapping the stored row to the model.
        return@withContext sessionRoomDAO.findOneByUserPublicId(userPublicId)?.toModel()
            ?: throw DBNoResultException("User session not found (save=")
    }

}
