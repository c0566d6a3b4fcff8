/*
 * Builds the user object repository on the first request from two sources: the object network of a
 * DalrarelOneFactoryAPI and the object-instance store. The combined UserObjectRepoImpl is cached
 * and returned on later calls.
 */
package com.dalrarel.sbs.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.persistence.api.objects.IUserObjectRepo
import com.dalrarel.sbs.persistence.api.objects.impl.UserObjectRepoImpl
import com.dalrarel.sbs.persistence.db.repository.objectinstance.IObjectInstanceDB
import com.dalrarel.sbs.persistence.network.DalrarelOneFactoryAPI
import com.dalrarel.sbs.persistence.network.repository.IUserObjectNetwork

object DalrarelOneFactoryObjectRepo {

    var userObjectRepo: IUserObjectRepo? = null

    fun getObjectRepo(app: IApplicationAware): IUserObjectRepo {
        if (userObjectRepo == null) {
            val objectNetworkApi: IUserObjectNetwork =
                DalrarelOneFactoryAPI(app.apiSettings).userObjectNetwork
            // DalrarelOneFactoryObjectInstanceDB opens the Room database itself if needed, so no
            // setup call has to come first.
            val objectInstanceDB: IObjectInstanceDB =
                DalrarelOneFactoryObjectInstanceDB.getObjectInstanceDB(app.appContext)

            userObjectRepo = UserObjectRepoImpl(objectNetworkApi, objectInstanceDB)
        }
        return userObjectRepo!!
    }

}
