/*
 * Subclasses supply the ICContentsRepo that getContentsRepo returns for a given IApplicationAware.
 */
package com.dalrarel.common.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.contents.ICContentsRepo

abstract class AbstractFactoryCContentsRepo {

    abstract fun getContentsRepo(app: IApplicationAware): ICContentsRepo

}
