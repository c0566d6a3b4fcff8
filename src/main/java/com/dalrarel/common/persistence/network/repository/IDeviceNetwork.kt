/*
 * Declares one suspend network call that sends device identifiers and a push id and returns the
 * resulting Device; it may throw NetworkException.
 */
package com.dalrarel.common.persistence.network.repository

import com.dalrarel.common.models.device.Device
import com.dalrarel.common.persistence.commons.exception.network.NetworkException

interface IDeviceNetwork {
    @Throws(NetworkException::class)
    suspend fun setDevice(
        uuid: String,
        pushId: String,
        model: String,
        brand: String,
        carrier: String,
    ): Device
}
