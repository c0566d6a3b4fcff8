/*
 * Builds the manual contents repository for AbstractFactoryManualContentsRepo on first request
 * from a new API's manual contents network, then returns the same cached object on every call.
 */
package com.dalrarel.sbs.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.contents.IManualContentsRepo
import com.dalrarel.common.persistence.api.contents.impl.ManualContentsRepoImpl
import com.dalrarel.common.persistence.factory.AbstractFactoryManualContentsRepo
import com.dalrarel.common.persistence.network.repository.IManualContentsNetwork
import com.dalrarel.sbs.persistence.network.DalrarelOneFactoryAPI

/**
 * Application specific factory to retrieve the manual contents repo instance.
 * Repo includes access to  API
 * */
object DalrarelOneFactoryManualContentsRepo : AbstractFactoryManualContentsRepo() {

    var manualContentsRepo: IManualContentsRepo? = null

    override fun getRepo(app: IApplicationAware): IManualContentsRepo {

        // Because manualContentsRepo is a public var, setting it to null makes the next call
        // rebuild from the app's settings at that moment; otherwise the app argument goes unused.
        if(this.manualContentsRepo == null){
            val api = DalrarelOneFactoryAPI(app.apiSettings)
            val network: IManualContentsNetwork = api.manualContentsNetwork

            manualContentsRepo = ManualContentsRepoImpl(network)
        }
        return manualContentsRepo!!
    }

}
