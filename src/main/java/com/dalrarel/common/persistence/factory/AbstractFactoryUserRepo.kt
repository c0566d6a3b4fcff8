/*
 * Subclasses choose the IUserRepo that getUserRepo returns for a given IApplicationAware.
 */
package com.dalrarel.common.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.user.IUserRepo

abstract class AbstractFactoryUserRepo {

    abstract fun getUserRepo(app: IApplicationAware): IUserRepo

}
