/*
 * Declares suspend lookups of an object's active errors by serial, returning either all of them or
 * one by error code.
 */
package com.dalrarel.sbs.persistence.network.repository

import com.dalrarel.common.models.objects.ObjectError
import com.dalrarel.common.persistence.commons.exception.network.NetworkException

interface IUserObjectErrorCodesNetwork {

    suspend fun getActiveAllErrorsDetails(serial: String): List<ObjectError>

    @Throws(NetworkException::class)
    suspend fun getActiveErrorCodeDetail(serial: String, errorCode: Int): ObjectError
}
