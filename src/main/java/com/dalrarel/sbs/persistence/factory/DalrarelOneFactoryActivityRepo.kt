/*
 * Lazily builds one activity repository from the shared activity DB and a fresh API's activity
 * network, caches it and returns that instance on every later call.
 */
package com.dalrarel.sbs.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.api.activity.impl.ActivityRepoImpl
import com.dalrarel.sbs.persistence.network.DalrarelOneFactoryAPI

/**
 * Application specific factory to retrieve the activity repo instance
 * Repo includes access to DB and API
 * */
object DalrarelOneFactoryActivityRepo {

    var activityRepo: IActivityRepo? = null


    fun getActivityRepo(app: IApplicationAware): IActivityRepo {

        if(this.activityRepo == null){
            // Reuses the DB cached by DalrarelOneFactoryActivityDB, which is the test database if
            // getActivityDBForTests ran first.
            val db = DalrarelOneFactoryActivityDB.getActivityDB(app.appContext)
            val api = DalrarelOneFactoryAPI(app.apiSettings)
            val network = api.activityNetwork

            activityRepo = ActivityRepoImpl(db, network)
        }
        return this.activityRepo!!
    }


}
