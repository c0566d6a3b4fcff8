/*
 * Opens the Room database through DalrarelOneRoomDatabase.getDatabase on the first request. It
 * wraps the database's object-instance DAO in ObjectInstanceDBImpl and caches the result for every
 * later call.
 */
package com.dalrarel.sbs.persistence.factory

import android.content.Context
import com.dalrarel.sbs.persistence.db.repository.objectinstance.IObjectInstanceDB
import com.dalrarel.sbs.persistence.db.repository.objectinstance.impl.ObjectInstanceDBImpl
import com.dalrarel.sbs.persistence.db.room.DalrarelOneRoomDatabase

object DalrarelOneFactoryObjectInstanceDB {

    /**
     * Assigned only inside getObjectInstanceDB, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var db: DalrarelOneRoomDatabase

    private var objectInstanceDB: IObjectInstanceDB? = null

    fun getObjectInstanceDB(context: Context): IObjectInstanceDB {
        if (objectInstanceDB == null) {
            db = DalrarelOneRoomDatabase.getDatabase(context, false)
            objectInstanceDB = ObjectInstanceDBImpl(db.objectInstanceDao())
        }
        return objectInstanceDB!!
    }

}
