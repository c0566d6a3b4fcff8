package com.dalrarel.common.persistence.api.errorcodes

import com.dalrarel.common.models.objects.ObjectError

/**
 * Unlike the management contract, no separate no-result exception is declared, so every failure
 * reaches callers as RepoErrorException.
 */
interface IObjectErrorCodesRepo {

    /**
     * Returns the list of error codes associated to the given serial number.
     * @param serial Serial number of the object.
     * @exception RepoErrorException In case an exception is thrown,
     * the exception is wrapped into a RepoErrorException.
     */
    suspend fun getActiveAllErrorsDetails(
        serial: String,
    ): List<ObjectError>

    /**
     * Returns the detail of a single error code for the given serial number.
     * @param serial Serial number of the object.
     * @param errorCode Error code.
     * @exception RepoErrorException In case an exception is thrown,
     * the exception is wrapped into a RepoErrorException.
     */
    suspend fun getActiveErrorCodeDetail(
        serial: String,
        errorCode: Int
    ): ObjectError
}
