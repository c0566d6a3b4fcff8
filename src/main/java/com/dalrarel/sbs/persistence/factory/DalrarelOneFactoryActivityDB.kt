package com.dalrarel.sbs.persistence.factory

import android.content.Context
import com.dalrarel.sbs.persistence.db.repository.activity.IActivityDB
import com.dalrarel.sbs.persistence.db.repository.activity.impl.ActivityDBRoomImpl
import com.dalrarel.sbs.persistence.db.room.DalrarelOneRoomDatabase

/**
 * NOTE: this factory includes typed instances for the app
 * and can be used in cases when we know for sure that the app database is a [DalrarelOneRoomDatabase]
 * */
object DalrarelOneFactoryActivityDB {

    /**
     * Both getters share this cache, so whichever runs first decides which database every later
     * caller gets. Setting it to null forces a rebuild.
     */
    var activityDBRoomImpl: IActivityDB? = null
    /**
     * Assigned only inside a getter's first call. Reading it before that throws.
     */
    lateinit var db : DalrarelOneRoomDatabase
    /**
    * This should be called when in the real application
    * */
    fun getActivityDB(context: Context): IActivityDB {

        if(this.activityDBRoomImpl == null) {
            db = DalrarelOneRoomDatabase.getDatabase(context, false)
            activityDBRoomImpl = ActivityDBRoomImpl(db)
        }

        return activityDBRoomImpl!!
    }

    /**
     * This should be called from UnitTests
     * */
    fun getActivityDBForTests(context: Context): IActivityDB {

        if(this.activityDBRoomImpl == null) {
            // The true flag takes effect only if getActivityDB has not already filled the cache.
            db = DalrarelOneRoomDatabase.getDatabase(context, true)
            activityDBRoomImpl = ActivityDBRoomImpl(db)
        }

        return activityDBRoomImpl!!
    }



}
