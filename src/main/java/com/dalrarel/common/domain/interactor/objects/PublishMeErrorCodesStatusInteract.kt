/*
 * Works like the global variant but calls createMeObjectErrorCode. It converts each integer code
 * to a string and forwards it with the serial and optional coordinates. The resulting ObjectError
 * list goes to onSuccess, and thrown exceptions are printed and routed to onError. The constructor
 * is private, so getInstance is the only way to build one, and the suspending execute needs a
 * coroutine caller.
 */
package com.dalrarel.common.domain.interactor.objects

import com.dalrarel.common.models.objects.ObjectError
import com.dalrarel.common.persistence.api.errorcodes.IObjectErrorCodesManagementRepo

class PublishMeErrorCodesStatusInteract private constructor(
    private val objectErrorCodesManagementRepo: IObjectErrorCodesManagementRepo
) {

    data class Params(
        val serial: String,
        val codes: List<Int>,
        val lat: Double? = null,
        val log: Double? = null
    )

    companion object {
        @JvmStatic
        fun getInstance(objectErrorCodesManagementRepo: IObjectErrorCodesManagementRepo): PublishMeErrorCodesStatusInteract {
            return PublishMeErrorCodesStatusInteract(objectErrorCodesManagementRepo)
        }
    }

    suspend fun execute(
        params: Params,
        onSuccess: (data: List<ObjectError>) -> Unit,
        onError: (exception: Exception) -> Unit
    ) {

        try {
            val serial = params.serial
            // An empty codes list passes through as an empty string list.
            val codes = params.codes.map { it.toString() }
            val lat = params.lat
            val log = params.log

            objectErrorCodesManagementRepo.createMeObjectErrorCode(serial, codes, lat, log)
        } catch (exception: Exception) {
            exception.printStackTrace()
            onError(exception)
            // The early return keeps a failed repository call from reaching the let block and
            // onSuccess.
            return
        }.let {
            try {
                onSuccess(it)
            } catch (exception: Exception) {
                exception.printStackTrace()
                onError(exception)
            }
        }
    }
}
