package com.dalrarel.common.persistence.api.errorcodes.impl

import com.dalrarel.common.models.objects.ObjectError
import com.dalrarel.common.persistence.api.errorcodes.IObjectErrorCodesRepo
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.network.repository.IObjectErrorCodesNetwork

/**
 * Open so the management implementation can reuse these reads with its own network instance.
 */
open class ObjectErrorCodesRepoImpl(
    private val objectErrorCodesNetwork: IObjectErrorCodesNetwork
) : IObjectErrorCodesRepo{

    /**
     * Returns the list of error codes associated to the given serial number.
     * @param serial Serial number of the object.
     * @exception RepoErrorException In case an exception is thrown,
     * the exception is wrapped into a RepoErrorException.
     */
    override suspend fun getActiveAllErrorsDetails(
        serial: String,
    ): List<ObjectError> {
        // There is no NetworkNoResultException branch here, so a no-result from the network is
        // wrapped as RepoErrorException like any other failure.
        try {
            return objectErrorCodesNetwork.getActiveAllErrorsDetails(serial)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    /**
     * Returns the detail of a single error code for the given serial number.
     * @param serial Serial number of the object.
     * @param errorCode Error code.
     * @exception RepoErrorException In case an exception is thrown,
     * the exception is wrapped into a RepoErrorException.
     */
    override suspend fun getActiveErrorCodeDetail(
        serial: String,
        errorCode: Int
    ): ObjectError {
        // errorCode is an Int here, while the create methods take codes as strings; it is
        // forwarded unchanged.
        try {
            return objectErrorCodesNetwork.getActiveErrorCodeDetail(serial, errorCode)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }
}
