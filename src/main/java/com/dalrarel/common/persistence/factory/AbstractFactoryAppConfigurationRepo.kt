/*
 * A subclass picks which IAppConfigurationRepo implementation getRepo hands out for a given
 * IApplicationAware.
 */
package com.dalrarel.common.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.configuration.IAppConfigurationRepo

abstract class AbstractFactoryAppConfigurationRepo {
    abstract fun getRepo(app: IApplicationAware): IAppConfigurationRepo
}
