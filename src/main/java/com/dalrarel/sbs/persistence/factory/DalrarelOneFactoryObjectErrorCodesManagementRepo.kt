/*
 * Builds the error-codes management repository on the first request and caches it for later calls.
 * It takes the management network from a DalrarelOneFactoryAPI made from the app's API settings
 * and wraps it in ObjectErrorCodesManagementRepoImpl.
 */
package com.dalrarel.sbs.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.errorcodes.IObjectErrorCodesManagementRepo
import com.dalrarel.common.persistence.api.errorcodes.impl.ObjectErrorCodesManagementRepoImpl
import com.dalrarel.common.persistence.network.repository.IObjectErrorCodesManagementNetwork
import com.dalrarel.sbs.persistence.network.DalrarelOneFactoryAPI

object DalrarelOneFactoryObjectErrorCodesManagementRepo {

    /**
     * Private and assigned only in getRepo, so once it is set it stays set.
     */
    private var objectErrorCodesManagementRepo: IObjectErrorCodesManagementRepo? = null

    /**
     * Only the first call reads app, and later calls ignore its settings.
     */
    fun getRepo(app: IApplicationAware): IObjectErrorCodesManagementRepo {
        if (objectErrorCodesManagementRepo == null) {

            val userNetwork: IObjectErrorCodesManagementNetwork =
                DalrarelOneFactoryAPI(app.apiSettings).objectErrorCodesManagementNetwork

            objectErrorCodesManagementRepo = ObjectErrorCodesManagementRepoImpl(userNetwork)
        }
        return objectErrorCodesManagementRepo!!
    }

}
