/*
 * Fetches details of an object's active errors by serial from the error-code repository, either
 * one lookup per requested code or one fetch of all of them. The callback variant wraps the
 * throwing execute and passes its result or any Exception to onSuccess or onError.
 */
package com.dalrarel.sbs.ui.interactor.myobjects

import com.dalrarel.common.models.objects.ObjectError
import com.dalrarel.sbs.persistence.api.errorcodes.IUserObjectErrorCodesRepo

class GetUserObjectActiveErrorDetailInteract private constructor(private val objectErrorCodesRepo: IUserObjectErrorCodesRepo) {

    /**
     * @throws Exception
     */
    suspend fun execute(params: Params) : List<ObjectError> {
        // A null errorCodes means all active errors, while an empty list never calls the
        // repository and returns an empty list.
        return if (params.errorCodes != null) {
            val finalList: MutableList<ObjectError> = ArrayList<ObjectError>()
            for (errorCode in params.errorCodes) {
                // Lookups run in input order, so a duplicate code gives a duplicate entry, and the
                // first failing lookup throws away the earlier results.
                val objectErrorCodeDetail = objectErrorCodesRepo.getActiveErrorCodeDetail(params.serial, errorCode)
                finalList.add(objectErrorCodeDetail)
            }
            finalList
        } else {
            objectErrorCodesRepo.getActiveAllErrorsDetails(params.serial)
        }
    }

    suspend fun execute(params:Params, onSuccess : (List<ObjectError>) -> Unit, onError : (Exception)->Unit) {
        return try {
            val result = execute(params)
            onSuccess(result)
        } catch (ex : Exception) {
            onError(ex)
        }
    }

    data class Params(val serial: String, val errorCodes:List<Int>? = null)

    companion object {
        @JvmStatic
        fun getInstance(objectErrorCodesRepo: IUserObjectErrorCodesRepo) : GetUserObjectActiveErrorDetailInteract {
            return GetUserObjectActiveErrorDetailInteract(objectErrorCodesRepo)
        }
    }
}
