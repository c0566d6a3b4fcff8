/*
 * Subclasses choose the IPreferencesRepo that getPreferencesRepo returns for the IApplicationAware
 * passed in.
 */
package com.dalrarel.common.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.preferences.IPreferencesRepo

abstract class AbstractFactoryPreferencesRepo {
    abstract fun getPreferencesRepo(app: IApplicationAware): IPreferencesRepo
}
