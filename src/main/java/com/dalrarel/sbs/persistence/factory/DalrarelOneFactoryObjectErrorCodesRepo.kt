/*
 * Builds the user error-codes repository on the first request from the user error-codes network of
 * a DalrarelOneFactoryAPI, then returns that same instance on later calls.
 */
package com.dalrarel.sbs.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.persistence.api.errorcodes.IUserObjectErrorCodesRepo
import com.dalrarel.sbs.persistence.api.errorcodes.impl.UserObjectErrorCodesRepoImpl
import com.dalrarel.sbs.persistence.network.DalrarelOneFactoryAPI
import com.dalrarel.sbs.persistence.network.repository.IUserObjectErrorCodesNetwork

object DalrarelOneFactoryObjectErrorCodesRepo {

    /**
     * Public, so outside code can set it to null, and the next getRepo call then builds a new
     * repository from that call's app settings.
     */
    var objectErrorCodesRepo: IUserObjectErrorCodesRepo? = null

    fun getRepo(app: IApplicationAware): IUserObjectErrorCodesRepo {
        if (objectErrorCodesRepo == null) {

            val userNetwork: IUserObjectErrorCodesNetwork =
                DalrarelOneFactoryAPI(app.apiSettings).userObjectErrorCodesNetwork

            objectErrorCodesRepo = UserObjectErrorCodesRepoImpl(userNetwork)
        }
        return objectErrorCodesRepo!!
    }

}
