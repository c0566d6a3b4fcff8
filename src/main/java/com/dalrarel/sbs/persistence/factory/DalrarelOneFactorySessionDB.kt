/*
 * Opens the Room database on the first request and wraps its user session DAO in
 * SessionDBRoomImpl, caching the result. DalrarelOneFactoryUserRepo takes its session store from
 * here.
 */
package com.dalrarel.sbs.persistence.factory

import android.content.Context
import com.dalrarel.common.persistence.db.repository.session.ISessionDB
import com.dalrarel.common.persistence.db.repository.session.impl.SessionDBRoomImpl
import com.dalrarel.sbs.persistence.db.room.DalrarelOneRoomDatabase

object DalrarelOneFactorySessionDB {

    /**
     * Only assigned inside getSessionDB.
     */
    lateinit var db: DalrarelOneRoomDatabase

    var sessionDBRoomImpl: ISessionDB? = null

    fun getSessionDB(context: Context): ISessionDB {
        if (sessionDBRoomImpl == null) {
            db =
                DalrarelOneRoomDatabase.getDatabase(context, false)
            sessionDBRoomImpl = SessionDBRoomImpl(db.userSessionDao())
        }
        return sessionDBRoomImpl!!
    }
}
