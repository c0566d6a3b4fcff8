/*
 * Supplies the new contents repository for AbstractFactoryNewContentsRepo, created once over the
 * new contents network of a fresh DalrarelOneFactoryAPI and reused afterwards.
 */
package com.dalrarel.sbs.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.contents.INewContentsRepo
import com.dalrarel.common.persistence.api.contents.impl.NewContentsRepoImpl
import com.dalrarel.common.persistence.factory.AbstractFactoryNewContentsRepo
import com.dalrarel.common.persistence.network.repository.INewContentsNetwork
import com.dalrarel.sbs.persistence.network.DalrarelOneFactoryAPI

/**
 * Application specific factory to retrieve the new contents repo instance
 * Repo includes access to API
 * */
object DalrarelOneFactoryNewContentsRepo : AbstractFactoryNewContentsRepo() {

    var newContentsRepo: INewContentsRepo? = null

    override fun getRepo(app: IApplicationAware): INewContentsRepo {

        // The null check is the only guard: a repo stored into the public newContentsRepo field
        // from elsewhere is returned as is, without touching app.
        if(this.newContentsRepo == null){
            val api = DalrarelOneFactoryAPI(app.apiSettings)
            val network: INewContentsNetwork = api.newContentsNetwork

            newContentsRepo = NewContentsRepoImpl(network)
        }
        return newContentsRepo!!
    }

}
