/*
 * Implements AbstractFactoryTutorialContentsRepo by wrapping the tutorial contents network of a
 * DalrarelOneFactoryAPI in TutorialContentsRepoImpl. The repository here uses the network only,
 * and no database is opened.
 */
package com.dalrarel.sbs.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.contents.ITutorialContentsRepo
import com.dalrarel.common.persistence.api.contents.impl.TutorialContentsRepoImpl
import com.dalrarel.common.persistence.factory.AbstractFactoryTutorialContentsRepo
import com.dalrarel.common.persistence.network.repository.ITutorialContentsNetwork
import com.dalrarel.sbs.persistence.network.DalrarelOneFactoryAPI

object DalrarelOneFactoryTutorialContentsRepo : AbstractFactoryTutorialContentsRepo() {

    var tutorialContentsRepo : ITutorialContentsRepo? = null

    /**
     * The repository is built on the first call only. Later calls ignore their app argument and
     * get the cached repository back, unless tutorialContentsRepo was set to null in between.
     */
    override fun getRepo(app: IApplicationAware): ITutorialContentsRepo {
        if (tutorialContentsRepo == null) {
            val userNetwork: ITutorialContentsNetwork =
                DalrarelOneFactoryAPI(app.apiSettings).tutorialContentsNetwork


            tutorialContentsRepo =
                TutorialContentsRepoImpl(
                    userNetwork
                )
        }
        return tutorialContentsRepo!!
    }

}
