/*
 * Binds the shared SupportDAO base to the objects table and takes the object queries from
 * IObjectInstanceDAO, so Room generates one DAO holding both.
 */
package com.dalrarel.sbs.persistence.db.room.dao.objectinstance

import androidx.room.Dao
import com.dalrarel.common.persistence.db.room.dao.SupportDAO
import com.dalrarel.sbs.persistence.db.room.entity.ObjectInstanceRoom

@Dao
abstract class ObjectInstanceDAOImpl : SupportDAO<ObjectInstanceRoom>(), IObjectInstanceDAO {

    override fun getTableName() = "objects"
}
