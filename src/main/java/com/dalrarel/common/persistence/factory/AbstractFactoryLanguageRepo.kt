/*
 * Subclasses decide which ILanguageRepo getLanguageRepo returns for the IApplicationAware they
 * receive.
 */
package com.dalrarel.common.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.language.ILanguageRepo

abstract class AbstractFactoryLanguageRepo {
    abstract fun getLanguageRepo(app: IApplicationAware): ILanguageRepo
}
