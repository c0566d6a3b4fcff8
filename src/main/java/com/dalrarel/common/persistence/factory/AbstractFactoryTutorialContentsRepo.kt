/*
 * Subclasses provide the ITutorialContentsRepo that getRepo returns for the IApplicationAware they
 * receive.
 */
package com.dalrarel.common.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.contents.ITutorialContentsRepo

abstract class AbstractFactoryTutorialContentsRepo {
    abstract fun getRepo(app: IApplicationAware): ITutorialContentsRepo
}
