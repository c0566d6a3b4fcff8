/*
 * Implements AbstractFactoryPreferencesRepo by combining local and remote preference access in one
 * PreferencesRepoImpl. The repository is built on the first call and reused afterwards.
 */
package com.dalrarel.sbs.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo
import com.dalrarel.common.persistence.api.preferences.impl.PreferencesRepoImpl
import com.dalrarel.common.persistence.db.repository.preferences.IPreferencesDB
import com.dalrarel.common.persistence.factory.AbstractFactoryPreferencesRepo
import com.dalrarel.common.persistence.network.repository.IPreferenceNetwork
import com.dalrarel.sbs.persistence.network.DalrarelOneFactoryAPI

//this object only has one method for getting the repositry of preferences
object DalrarelOneFactoryPreferencesRepo: AbstractFactoryPreferencesRepo() {

    private var preferencesRepo: IPreferencesRepo? = null

    /**
     * Only the first call reads app, and later calls return the cached repository whatever app is
     * passed.
     */
    override fun getPreferencesRepo(app: IApplicationAware): IPreferencesRepo {

        if (preferencesRepo == null) {

            // The local store comes from DalrarelOneFactoryPreferencesDB, which opens the Room
            // database itself when needed, so no setup call has to come first.
            val preferenceDB: IPreferencesDB = DalrarelOneFactoryPreferencesDB.getPreferenceDB(app.appContext)
            val preferenceNetwork: IPreferenceNetwork = DalrarelOneFactoryAPI(app.apiSettings).preferenceNetwork

            preferencesRepo = PreferencesRepoImpl(preferenceDB, preferenceNetwork)


        }
        return preferencesRepo!!
    }

}
