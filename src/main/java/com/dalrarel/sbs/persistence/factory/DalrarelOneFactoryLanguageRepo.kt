/*
 * Lazily creates the language repository required by AbstractFactoryLanguageRepo, wiring
 * LanguageRepoImpl to a new API's language network and keeping the instance private so callers
 * cannot replace it.
 */
package com.dalrarel.sbs.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.language.ILanguageRepo
import com.dalrarel.common.persistence.api.language.impl.LanguageRepoImpl
import com.dalrarel.common.persistence.factory.AbstractFactoryLanguageRepo
import com.dalrarel.common.persistence.network.repository.ILanguageNetwork
import com.dalrarel.sbs.persistence.network.DalrarelOneFactoryAPI

/**
 * Application specific factory to retrieve the language repo instance.
 * Repo includes access to  API
 * */
object DalrarelOneFactoryLanguageRepo : AbstractFactoryLanguageRepo() {

    private var languageRepoImpl: ILanguageRepo? = null

    override fun getLanguageRepo(app: IApplicationAware): ILanguageRepo {

        // Only the first call's app.apiSettings count; every later call returns the cached repo
        // whatever app it is given.
        if(this.languageRepoImpl == null){
            val api = DalrarelOneFactoryAPI(app.apiSettings)
            val network: ILanguageNetwork = api.languageNetwork

            languageRepoImpl = LanguageRepoImpl(network)
        }
        return languageRepoImpl!!
    }

}
