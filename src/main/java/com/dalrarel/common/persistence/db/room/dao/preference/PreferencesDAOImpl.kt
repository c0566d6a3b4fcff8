/*
 * Preference DAO that names its table explicitly for findAll and count.
 */
package com.dalrarel.common.persistence.db.room.dao.preference

import androidx.room.Dao
import com.dalrarel.common.persistence.db.room.dao.SupportDAO
import com.dalrarel.common.persistence.db.room.entity.UserPreferenceRoom

@Dao
abstract class PreferencesDAOImpl : SupportDAO<UserPreferenceRoom>(), IPreferencesDAO {

    /**
     * The reflected name would be UserPreferenceRoom.
     */
    override fun getTableName() = "preference"
}
