/*
 * Maps DeviceDTO values to Device models, either singly or over a list, copying every field as it
 * is except id, which is converted to Int.
 */
package com.dalrarel.common.persistence.network.mappers

import com.dalrarel.common.models.device.Device
import com.dalrarel.common.persistence.network.models.response.DeviceDTO

object DeviceMapper {
    fun dtoToModel(deviceDTO: DeviceDTO) = with(deviceDTO) {
        // A null id stays null, and anything else goes through toInt().
        Device(
            id = id?.toInt(),
            uuid = uuid,
            deviceOs = deviceOs,
            pushId = pushId,
            model = model,
            brand = brand,
            carrier = carrier,
            userAgent = userAgent
        )
    }

    /**
     * Input order is kept, and an empty list maps to an empty list.
     */
    fun dtoListToModelList(deviceDtoList: List<DeviceDTO>): List<Device> =
        deviceDtoList.map {
            dtoToModel(it)
        }.toList()
}
