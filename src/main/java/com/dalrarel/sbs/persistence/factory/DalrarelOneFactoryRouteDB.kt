/*
 * Lazily builds a single RouteDBRoomImpl over the Room database and hands it out as IRouteDB. Both
 * getters check and fill the same cached field, so whichever runs first decides which getDatabase
 * flag the shared instance was built with.
 */
package com.dalrarel.sbs.persistence.factory

import android.content.Context
import com.dalrarel.sbs.persistence.db.repository.route.IRouteDB
import com.dalrarel.sbs.persistence.db.repository.route.impl.RouteDBRoomImpl
import com.dalrarel.sbs.persistence.db.room.DalrarelOneRoomDatabase

object DalrarelOneFactoryRouteDB {

    lateinit var db: DalrarelOneRoomDatabase
    /**
     * Null until the first getter call; that null check is the only thing that makes later calls
     * reuse the instance.
     */
    var routeDBRoomImpl: IRouteDB? = null

    fun getRouteDB(context: Context): IRouteDB {
        if (routeDBRoomImpl == null) {
            db = DalrarelOneRoomDatabase.getDatabase(context, false)
            routeDBRoomImpl = RouteDBRoomImpl(db)
        }
        return routeDBRoomImpl as IRouteDB
    }

    fun getRouteDBForTests(context: Context): IRouteDB {
        if (routeDBRoomImpl == null) {
            db = DalrarelOneRoomDatabase.getDatabase(context, true)
            routeDBRoomImpl = RouteDBRoomImpl(db)
        }
        return routeDBRoomImpl as IRouteDB
    }
}
