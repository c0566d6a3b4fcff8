/*
 * Room queries that clear stored sessions, keep only one user's, or read the first or one user's
 * session.
 */
package com.dalrarel.common.persistence.db.room.dao.session

import androidx.room.Dao
import androidx.room.Query
import com.dalrarel.common.persistence.db.room.dao.ISupportDAO
import com.dalrarel.common.persistence.db.room.entity.UserSessionRoom

@Dao
interface ISessionDAO : ISupportDAO<UserSessionRoom> {

    @Query("DELETE FROM session")
    fun deleteAll()

    /**
     * Keeps only the given user's session.
     */
    @Query("DELETE FROM session WHERE userPublicId <> :publicId")
    fun deleteAllExceptForUser(publicId: String)

    /**
     * Without ORDER BY, which row comes first is unspecified.
     */
    @Query("SELECT * FROM session LIMIT 1")
    fun findFirstSession(): UserSessionRoom?

    @Query("SELECT * FROM session WHERE userPublicId = :publicId")
    fun findOneByUserPublicId(publicId: String): UserSessionRoom?

}
