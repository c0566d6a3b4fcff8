package com.dalrarel.sbs.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.configuration.IAppConfigurationRepo
import com.dalrarel.common.persistence.api.configuration.impl.AppConfigurationRepoImpl
import com.dalrarel.common.persistence.network.repository.IAppConfigurationNetwork
import com.dalrarel.sbs.persistence.network.DalrarelOneFactoryAPI

/**
 * Application specific factory to retrieve the app configuration repo instance.
 * Repo includes access to  API
 * */
object DalrarelOneFactoryAppConfigurationRepo {

    /**
     * Public and nullable. Setting it back to null makes the next getRepo call build a fresh repo.
     */
    var appConfigurationRepo: IAppConfigurationRepo? = null

    /**
     * app.apiSettings are read only on the first call. Every factory builds its own
     * DalrarelOneFactoryAPI.
     */
    fun getRepo(app: IApplicationAware): IAppConfigurationRepo {

        if(this.appConfigurationRepo == null){

            val api = DalrarelOneFactoryAPI(app.apiSettings)
            val network:IAppConfigurationNetwork = api.appConfigurationNetwork

            appConfigurationRepo = AppConfigurationRepoImpl(network)
        }
        return appConfigurationRepo!!
    }

}
