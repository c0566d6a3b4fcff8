/*
 * Fetches details of the active error codes for a serial from the error-codes repository, either
 * one lookup per requested code or one call for all of them. The callback overload wraps the
 * suspend variant and sends any Exception to onError. Instances come only from getInstance,
 * because the constructor is private.
 */
package com.dalrarel.common.domain.interactor.objects

import com.dalrarel.common.models.objects.ObjectError
import com.dalrarel.common.persistence.api.errorcodes.IObjectErrorCodesRepo

class GetObjectActiveErrorDetailInteract private constructor(
    private val objectErrorCodesRepo: IObjectErrorCodesRepo
) {
    suspend fun execute(params: Params): List<ObjectError> {
        // Non-null codes give one repo call each, with results in the same order as the codes; an
        // empty list returns an empty result without calling the repo; null fetches all active
        // errors.
        params.errorCodes?.let { errorCodes ->
            return errorCodes.map { code ->
                objectErrorCodesRepo.getActiveErrorCodeDetail(params.serial, code)
            }
        } ?: return objectErrorCodesRepo.getActiveAllErrorsDetails(params.serial)
    }

    suspend fun execute(
        params: Params,
        onSuccess: (objectErrors: List<ObjectError>) -> Unit,
        onError: (exception: Exception) -> Unit
    ) {
        try {
            val objectErrors = execute(params)
            onSuccess(objectErrors)
        } catch (ex: Exception) {
            onError(ex)
        }
    }

    data class Params(
        val serial: String,
        val errorCodes: List<Int>? = null
    )

    companion object {
        @JvmStatic
        fun getInstance(
            objectErrorCodesRepo: IObjectErrorCodesRepo
        ) = GetObjectActiveErrorDetailInteract(objectErrorCodesRepo)
    }
}
