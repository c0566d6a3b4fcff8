package com.dalrarel.common.persistence.api.device

import com.dalrarel.common.models.device.Device
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException

/**
 * Every failure is reported as a repository exception; a missing result is signalled separately as
 * RepoNoResultException.
 */
interface IDeviceRepo {

    /**
     * Creates or updates the device.
     * @param uuid
     * @param pushId
     * @param model
     * @param brand
     * @param carrier
     */
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun updateCreate(uuid: String, pushId: String, model: String, brand: String, carrier: String): Device
}
