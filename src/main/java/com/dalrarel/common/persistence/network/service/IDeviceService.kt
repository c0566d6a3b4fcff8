/*
 * Internal Retrofit endpoint that posts an UpdateDeviceDTO as the request body to devices and
 * returns a DeviceDTO; internal limits its use to this module.
 */
package com.dalrarel.common.persistence.network.service

import com.dalrarel.common.persistence.network.models.request.UpdateDeviceDTO
import com.dalrarel.common.persistence.network.models.response.APIResponse
import com.dalrarel.common.persistence.network.models.response.DeviceDTO
import retrofit2.http.Body
import retrofit2.http.POST

internal interface IDeviceService {

    @POST("devices")
    suspend fun set(@Body updateDeviceDTO: UpdateDeviceDTO): APIResponse<DeviceDTO>

}
