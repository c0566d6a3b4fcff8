/*
 * Subclasses decide which IDeviceRepo getDeviceRepo returns for a given IApplicationAware
 * instance.
 */
package com.dalrarel.common.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.device.IDeviceRepo

abstract class AbstractFactoryDeviceRepo {

    abstract fun getDeviceRepo(app: IApplicationAware): IDeviceRepo

}
