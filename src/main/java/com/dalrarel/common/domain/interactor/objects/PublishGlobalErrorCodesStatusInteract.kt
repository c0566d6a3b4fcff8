/*
 * Sends integer codes, turned into strings, to the repository as global object error codes for a
 * serial, with optional coordinates. It then passes the returned ObjectError list to onSuccess.
 * Instances come only from getInstance. execute suspends, so it must run in a coroutine.
 * Exceptions from the repository or from onSuccess are printed and passed to onError.
 */
package com.dalrarel.common.domain.interactor.objects

import com.dalrarel.common.models.objects.ObjectError
import com.dalrarel.common.persistence.api.errorcodes.IObjectErrorCodesManagementRepo

class PublishGlobalErrorCodesStatusInteract private constructor(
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
        fun getInstance(objectErrorCodesManagementRepo: IObjectErrorCodesManagementRepo): PublishGlobalErrorCodesStatusInteract {
            return PublishGlobalErrorCodesStatusInteract(objectErrorCodesManagementRepo)
        }
    }

    suspend fun execute(params: Params, onSuccess: (data: List<ObjectError>) -> Unit, onError: (exception: Exception) -> Unit) {

        try {
            val serial = params.serial
            // Codes reach the repository as decimal strings, so 42 becomes "42".
            val codes = params.codes.map { it.toString() }
            val lat = params.lat
            val log = params.log

            objectErrorCodesManagementRepo.createGlobalObjectErrorCode(serial, codes, lat, log)
        } catch (exception: Exception) {
            exception.printStackTrace()
            onError(exception)
            // Returning here skips the let block, so onSuccess never runs after a repository
            // failure.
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
