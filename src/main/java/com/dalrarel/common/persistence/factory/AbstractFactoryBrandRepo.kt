/*
 * Subclasses choose the IBrandRepo that getBrandRepo returns for the given IApplicationAware.
 */
package com.dalrarel.common.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.brand.IBrandRepo

abstract class AbstractFactoryBrandRepo {
    abstract fun getBrandRepo(app: IApplicationAware): IBrandRepo
}
