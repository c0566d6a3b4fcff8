/*
 * Opens the Room database on the first request and wraps its user preference DAO in
 * PreferencesDBRoomImpl, returning the same store on later calls.
 * DalrarelOneFactoryPreferencesRepo gets its local storage from here.
 */
package com.dalrarel.sbs.persistence.factory

import android.content.Context
import com.dalrarel.common.persistence.db.repository.preferences.IPreferencesDB
import com.dalrarel.common.persistence.db.repository.preferences.impl.PreferencesDBRoomImpl
import com.dalrarel.sbs.persistence.db.room.DalrarelOneRoomDatabase

//this object only has one method for getting the repositry of preferences
object DalrarelOneFactoryPreferencesDB {

    /**
     * Set only by getPreferenceDB, so accessing it before that call throws.
     */
    lateinit var db : DalrarelOneRoomDatabase

    var preferencesDB: IPreferencesDB? = null

    fun getPreferenceDB(context: Context): IPreferencesDB {

        if (preferencesDB == null) {

            db = DalrarelOneRoomDatabase.getDatabase(context, false)
            preferencesDB = PreferencesDBRoomImpl(db.userPreferenceDao())

        }
        return preferencesDB!!
    }

}
