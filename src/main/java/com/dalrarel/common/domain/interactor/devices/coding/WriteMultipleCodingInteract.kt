/*
 * Writes coding values to several devices, one map entry at a time, using a single-device coding
 * write for each. It reports true only when no write returned false. The callback variant prints
 * the stack trace of any thrown exception and passes it to an error handler.
 */
package com.dalrarel.common.domain.interactor.devices.coding

import com.dalrarel.common.domain.interactor.devices.secure.AbstractSecureOperationInteract
import com.dalrarel.common.models.objects.diagnosis.DeviceTypeEnum

class WriteMultipleCodingInteract private constructor(private val writeCodingInteract: WriteCodingInteract) {

    companion object {
        @JvmStatic
        fun getInstance(writeCodingInteract: WriteCodingInteract) =
            WriteMultipleCodingInteract(writeCodingInteract)
    }

    suspend fun execute(
        params: Params
    ): Boolean {
        val success = arrayListOf<Boolean>()
        params.codingDevices.forEach {
            success.add(writeCodingInteract.execute(WriteCodingInteract.Params(it.key, it.value)))
        }
        // An empty map gives true. Results true, false and true give false. A write that throws
        // ends the loop, so later devices are not written.
        return success.toList().contains(false).not()
    }

    suspend fun execute(
        params: Params,
        onSuccess: (Boolean) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            onSuccess(execute(params))
        }catch (ex: Exception){
            ex.printStackTrace()
            onError(ex)
        }
    }

    data class Params(
        val codingDevices: Map<DeviceTypeEnum, String>
    )
}
