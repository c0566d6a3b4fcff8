/*
 * Provides the device repository for AbstractFactoryDeviceRepo: the first call wires a
 * DeviceRepoImpl to the device network of a new DalrarelOneFactoryAPI, and the result is cached.
 */
package com.dalrarel.sbs.persistence.factory

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.device.IDeviceRepo
import com.dalrarel.common.persistence.api.device.impl.DeviceRepoImpl
import com.dalrarel.common.persistence.factory.AbstractFactoryDeviceRepo
import com.dalrarel.common.persistence.network.repository.IDeviceNetwork
import com.dalrarel.sbs.persistence.network.DalrarelOneFactoryAPI

/**
 * Application specific factory to retrieve the device repo instance.
 * Repo includes access to  API
 * */
object DalrarelOneFactoryDeviceRepo : AbstractFactoryDeviceRepo() {

    var deviceRepoImpl: IDeviceRepo? = null

    override fun getDeviceRepo(app: IApplicationAware): IDeviceRepo {

        if(this.deviceRepoImpl == null){
            // Each factory object builds its own DalrarelOneFactoryAPI, so this API instance is
            // not shared with the other repositories.
            val api = DalrarelOneFactoryAPI(app.apiSettings)
            val network: IDeviceNetwork = api.deviceNetwork

            deviceRepoImpl = DeviceRepoImpl(network)
        }
        return deviceRepoImpl!!
    }

}
