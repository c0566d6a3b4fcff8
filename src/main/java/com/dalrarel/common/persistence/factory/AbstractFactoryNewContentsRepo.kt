/*
 * Subclasses provide the INewContentsRepo that getRepo returns for a given IApplicationAware.
 */
package com.dalrarel.common.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.contents.INewContentsRepo

abstract class AbstractFactoryNewContentsRepo {

    abstract fun getRepo(app: IApplicationAware): INewContentsRepo

}
