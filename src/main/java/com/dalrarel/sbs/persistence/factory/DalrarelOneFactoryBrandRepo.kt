/*
 * Supplies the brand repository required by AbstractFactoryBrandRepo, building it once over a
 * fresh DalrarelOneFactoryAPI's brand network and then reusing the cached instance.
 */
package com.dalrarel.sbs.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.brand.IBrandRepo
import com.dalrarel.common.persistence.api.brand.impl.BrandRepoImpl
import com.dalrarel.common.persistence.factory.AbstractFactoryBrandRepo
import com.dalrarel.common.persistence.network.repository.IBrandNetwork
import com.dalrarel.sbs.persistence.network.DalrarelOneFactoryAPI

/**
 * Application specific factory to retrieve the brand repo instance.
 * Repo includes access to API
 * */
object DalrarelOneFactoryBrandRepo : AbstractFactoryBrandRepo() {

    var brandRepo: IBrandRepo? = null

    override fun getBrandRepo(app: IApplicationAware): IBrandRepo {

        // Only the first call reads app.apiSettings; later calls ignore app and return the cached
        // repo until brandRepo is set back to null.
        if(this.brandRepo == null){

            val api = DalrarelOneFactoryAPI(app.apiSettings)
            val network: IBrandNetwork = api.brandNetwork

            brandRepo = BrandRepoImpl(network)
        }
        return brandRepo!!
    }

}
