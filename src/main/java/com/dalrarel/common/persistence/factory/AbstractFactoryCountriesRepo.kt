/*
 * Subclasses supply the ICountriesRepo returned by getCountriesRepo for each IApplicationAware
 * passed in.
 */
package com.dalrarel.common.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.countries.ICountriesRepo

abstract class AbstractFactoryCountriesRepo {

    abstract fun getCountriesRepo(app: IApplicationAware): ICountriesRepo

}
