package com.dalrarel.common.persistence.api.device.impl

import com.dalrarel.common.models.device.Device
import com.dalrarel.common.persistence.api.device.IDeviceRepo
import com.dalrarel.common.persistence.commons.exception.network.NetworkNoResultException
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException
import com.dalrarel.common.persistence.network.repository.IDeviceNetwork

class DeviceRepoImpl(private val deviceNetwork: IDeviceNetwork) : IDeviceRepo {


    /**
     * Creates or updates the device.
     * @param uuid
     * @param pushId
     * @param model
     * @param brand
     * @param carrier
     */
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    override suspend fun updateCreate(
        uuid: String,
        pushId: String,
        model: String,
        brand: String,
        carrier: String
    ): Device {
        // All arguments go to the network unchanged, since nothing is validated here.
        try {
            return deviceNetwork.setDevice(uuid, pushId, model, brand, carrier)
        } catch (e: NetworkNoResultException) {
            // This branch must stay before the generic one; reversed, a network no-result would be
            // reported as RepoErrorException.
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }
}
