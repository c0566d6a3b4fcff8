/*
 * Room queries over the preference table that delete all rows or one user's rows, and fetch one
 * user's preference by public id.
 */
package com.dalrarel.common.persistence.db.room.dao.preference

import androidx.room.Dao
import androidx.room.Query
import com.dalrarel.common.persistence.db.room.dao.ISupportDAO
import com.dalrarel.common.persistence.db.room.entity.UserPreferenceRoom

@Dao
interface IPreferencesDAO : ISupportDAO<UserPreferenceRoom> {

    @Query("DELETE FROM preference")
    fun deleteAll()

    @Query("DELETE FROM preference WHERE userPublicId = :publicId")
    fun deleteByUserPublicId(publicId: String)

    /**
     * Returns null when no row matches.
     */
    @Query("SELECT * FROM preference WHERE userPublicId = :publicId")
    fun findOneByUserPublicId(publicId: String): UserPreferenceRoom?

}
