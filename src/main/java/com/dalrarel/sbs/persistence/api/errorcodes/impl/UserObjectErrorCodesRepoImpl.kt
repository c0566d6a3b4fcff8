/*
 * Implements the error-code repository by forwarding each call, with its arguments unchanged, to
 * the injected network source and returning that result directly. Any exception the network call
 * raises is wrapped in RepoErrorException, so callers handle one repository error type.
 */
package com.dalrarel.sbs.persistence.api.errorcodes.impl

import com.dalrarel.common.models.objects.ObjectError
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.sbs.persistence.api.errorcodes.IUserObjectErrorCodesRepo
import com.dalrarel.sbs.persistence.network.repository.IUserObjectErrorCodesNetwork

class UserObjectErrorCodesRepoImpl(
    private val objectErrorCodesNetwork: IUserObjectErrorCodesNetwork
) : IUserObjectErrorCodesRepo {

    override suspend fun getActiveAllErrorsDetails(serial: String): List<ObjectError> {
        return try {
            objectErrorCodesNetwork.getActiveAllErrorsDetails(serial)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    override suspend fun getActiveErrorCodeDetail(serial: String, errorCode: Int): ObjectError {
        return try {
            objectErrorCodesNetwork.getActiveErrorCodeDetail(serial, errorCode)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

}
