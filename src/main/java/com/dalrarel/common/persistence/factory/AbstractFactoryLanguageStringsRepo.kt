/*
 * Subclasses decide which ILanguageStringRepo getLanguageStringRepo returns, so callers hold only
 * this abstract type and not the implementation.
 */
package com.dalrarel.common.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.languagestring.ILanguageStringRepo

abstract class AbstractFactoryLanguageStringsRepo {
    abstract fun getLanguageStringRepo(app: IApplicationAware): ILanguageStringRepo
}
