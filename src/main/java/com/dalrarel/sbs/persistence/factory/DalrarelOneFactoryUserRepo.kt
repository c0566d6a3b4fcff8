/*
 * Implements AbstractFactoryUserRepo by pairing the user network of a DalrarelOneFactoryAPI with
 * the session store from DalrarelOneFactorySessionDB in one UserRepoImpl. The repository is built
 * on the first request and cached.
 */
package com.dalrarel.sbs.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.common.persistence.api.user.impl.UserRepoImpl
import com.dalrarel.common.persistence.db.repository.session.ISessionDB
import com.dalrarel.common.persistence.factory.AbstractFactoryUserRepo
import com.dalrarel.common.persistence.network.repository.IUserNetwork
import com.dalrarel.sbs.persistence.network.DalrarelOneFactoryAPI

object DalrarelOneFactoryUserRepo: AbstractFactoryUserRepo() {

    var userRepo: IUserRepo? = null

    override fun getUserRepo(app: IApplicationAware): IUserRepo {
        if (userRepo == null) {
            // Getting the session store first makes DalrarelOneFactorySessionDB open the Room
            // database if that has not happened yet.
            val sessionDB: ISessionDB =
                DalrarelOneFactorySessionDB.getSessionDB(app.appContext)
            val userNetwork: IUserNetwork =
                DalrarelOneFactoryAPI(app.apiSettings).userNetwork


            userRepo =
                UserRepoImpl(
                    userNetwork,
                    sessionDB
                )
        }
        return userRepo!!
    }

}
