/*
 * Implements AbstractFactoryCountriesRepo by building a countries repository once over the
 * countries network of a new DalrarelOneFactoryAPI and caching it in a public field.
 */
package com.dalrarel.sbs.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.countries.ICountriesRepo
import com.dalrarel.common.persistence.api.countries.impl.CountriesRepoImpl
import com.dalrarel.common.persistence.factory.AbstractFactoryCountriesRepo
import com.dalrarel.common.persistence.network.repository.ICountriesNetwork
import com.dalrarel.sbs.persistence.network.DalrarelOneFactoryAPI

/**
 * Application specific factory to retrieve the countries repo instance.
 * Repo includes access to API
 * */
object DalrarelOneFactoryCountriesRepo : AbstractFactoryCountriesRepo() {

    var countriesRepo: ICountriesRepo? = null

    override fun getCountriesRepo(app: IApplicationAware): ICountriesRepo {

        // A null countriesRepo, whether at start or after a caller clears it, makes the next call
        // rebuild the API and repo from the app's current settings.
        if(this.countriesRepo == null){

            val api = DalrarelOneFactoryAPI(app.apiSettings)
            val network: ICountriesNetwork = api.countriesNetwork

            countriesRepo = CountriesRepoImpl(network)
        }
        return countriesRepo!!
    }

}
