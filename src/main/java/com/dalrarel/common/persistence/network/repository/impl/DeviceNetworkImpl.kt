/*
 * Registers or updates the current device with the device service and returns the stored device as
 * a domain model. The five string arguments are packed, in order, into one request object and sent
 * in a single call inside the inherited wrapNetworkCall block, and the response payload is then
 * mapped back.
 */
package com.dalrarel.common.persistence.network.repository.impl

import com.dalrarel.common.models.device.Device
import com.dalrarel.common.persistence.network.mappers.DeviceMapper
import com.dalrarel.common.persistence.network.models.request.UpdateDeviceDTO
import com.dalrarel.common.persistence.network.repository.AbstractNetworkRepository
import com.dalrarel.common.persistence.network.repository.IDeviceNetwork
import com.dalrarel.common.persistence.network.service.IDeviceService
import com.squareup.moshi.Moshi

internal class DeviceNetworkImpl(
    private val deviceService: IDeviceService,
    moshi: Moshi
) : AbstractNetworkRepository(moshi), IDeviceNetwork {

    /**
     * pushId is passed on exactly as given.
     */
    override suspend fun setDevice(
        uuid: String,
        pushId: String,
        model: String,
        brand: String,
        carrier: String
    ): Device {

        return wrapNetworkCall {

            // The arguments are positional, so their order here must match the parameter order of
            // the UpdateDeviceDTO constructor.
            val requestDTO = UpdateDeviceDTO(
                uuid,
                pushId,
                model,
                brand,
                carrier
            )

            val response = deviceService.set(
                requestDTO
            )

            DeviceMapper.dtoToModel(response.data)
        }
    }
}
