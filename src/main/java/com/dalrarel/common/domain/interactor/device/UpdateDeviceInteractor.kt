/*
 * Wraps the repository's device upsert in a suspend call that reports through callbacks instead of
 * throwing: execute passes the five Params fields in order to updateCreate, hands the returned
 * Device to onSuccess, and routes any Exception to onError after printing its stack trace.
 */
package com.dalrarel.common.domain.interactor.device

import com.dalrarel.common.models.device.Device
import com.dalrarel.common.persistence.api.device.IDeviceRepo

class UpdateDeviceInteractor private constructor(private val deviceRepo: IDeviceRepo) {


    companion object {
        @JvmStatic
        fun getInstance(deviceRepo: IDeviceRepo): UpdateDeviceInteractor = UpdateDeviceInteractor(deviceRepo)
    }

    data class Params(
            val uuidDevice: String,
            val pushId: String,
            val model: String,
            val manufacturer: String,
            val carrierName: String
    )

    suspend fun execute(
            params: Params,
            onSuccess: (Device) -> Unit = {},
            onError: (Exception) -> Unit = {}
    ) {

        // Because onSuccess runs inside the try, an exception thrown by the success callback
        // itself also reaches onError.
        try {
            val result = deviceRepo.updateCreate(
                    params.uuidDevice,
                    params.pushId,
                    params.model,
                    params.manufacturer,
                    params.carrierName
            )

            onSuccess(result)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }
}
