/*
 * Session DAO that fixes its table name for findAll and count.
 */
package com.dalrarel.common.persistence.db.room.dao.session

import androidx.room.Dao
import com.dalrarel.common.persistence.db.room.dao.SupportDAO
import com.dalrarel.common.persistence.db.room.entity.UserSessionRoom

@Dao
abstract class SessionRoomDAO : SupportDAO<UserSessionRoom>(), ISessionDAO {

    /**
     * Reflection would give UserSessionRoom.
     */
    override fun getTableName() = "session"
}
