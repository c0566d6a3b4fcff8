/*
 * Subclasses provide the IManualContentsRepo that getRepo returns for the IApplicationAware they
 * are given.
 */
package com.dalrarel.common.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.contents.IManualContentsRepo

abstract class AbstractFactoryManualContentsRepo {

    abstract fun getRepo(app: IApplicationAware): IManualContentsRepo

}
