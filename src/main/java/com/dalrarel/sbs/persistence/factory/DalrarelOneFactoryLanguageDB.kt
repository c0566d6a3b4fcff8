package com.dalrarel.sbs.persistence.factory

import android.content.Context
import com.dalrarel.common.persistence.db.repository.language.ILanguageStringDB
import com.dalrarel.common.persistence.db.repository.language.impl.LanguageStringDBImpl
import com.dalrarel.sbs.persistence.db.room.DalrarelOneRoomDatabase

/**
 *  This factory is not app agnostic. Only use it from within the app module
 * */
object DalrarelOneFactoryLanguageDB {

    /**
     * Private, so once created it cannot be reset or replaced from outside this object.
     */
    private var languageStringDB: ILanguageStringDB? = null
    private lateinit var db: DalrarelOneRoomDatabase

    /**
     * This should be called when in the real application
     * */
    fun getLanguageStringDB(context: Context): ILanguageStringDB {

        if (this.languageStringDB == null) {

            // Always opened with the false flag. Unlike the activity factory, there is no test
            // getter here.
            db = DalrarelOneRoomDatabase.getDatabase(context, false)

            val dao = db.languageStringDao()
            languageStringDB = LanguageStringDBImpl(dao)
        }

        return languageStringDB!!
    }


}
