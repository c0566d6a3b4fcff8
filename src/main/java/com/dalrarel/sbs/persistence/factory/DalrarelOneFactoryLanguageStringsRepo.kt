package com.dalrarel.sbs.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.languagestring.ILanguageStringRepo
import com.dalrarel.common.persistence.api.languagestring.impl.LanguageStringRepoImpl
import com.dalrarel.common.persistence.db.repository.language.ILanguageStringDB
import com.dalrarel.common.persistence.factory.AbstractFactoryLanguageStringsRepo
import com.dalrarel.common.persistence.network.repository.ILanguageStringNetwork
import com.dalrarel.sbs.persistence.network.DalrarelOneFactoryAPI

/**
 * Application specific factory to retrieve the language strings repo instance.
 * Repo includes access to the network (API) and to the local DB
 * */
object DalrarelOneFactoryLanguageStringsRepo : AbstractFactoryLanguageStringsRepo() {

    private var languageStringRepo: ILanguageStringRepo? = null

    /**
     * One repo per process. Its DB, settings and language category all come from the first call.
     */
    override fun getLanguageStringRepo(app: IApplicationAware): ILanguageStringRepo {

        if(this.languageStringRepo == null) {
            // Shares the single language string DB held by DalrarelOneFactoryLanguageDB.
            val db: ILanguageStringDB = DalrarelOneFactoryLanguageDB.getLanguageStringDB(app.appContext)
            val api = DalrarelOneFactoryAPI(app.apiSettings)
            // The category is captured once here, so a later change to app.appLanguageCategory
            // does not rebuild this network.
            val network: ILanguageStringNetwork = api.getLanguageStringsNetwork(app.appLanguageCategory)

            languageStringRepo = LanguageStringRepoImpl(network, db)
        }

        return languageStringRepo!!
    }


}
