package com.dalrarel.common.persistence.network.repository

import com.dalrarel.common.models.objects.ObjectError
import com.dalrarel.common.persistence.commons.exception.network.NetworkException

/**
 * This interface defines all the common network repository operations related to [ObjectError]s.
 */
interface IObjectErrorCodesNetwork {

    /**
     * Gets all [ObjectError]s for platform from network.
     * @param serial platform serial number
     */
    suspend fun getActiveAllErrorsDetails(serial: String): List<ObjectError>

    /**
     * Get the detail of the [ObjectError] code.
     * @param serial the serial number of the object
     * @param errorCode this [ObjectError] code number
     */
    @Throws(NetworkException::class)
    suspend fun getActiveErrorCodeDetail(serial: String, errorCode: Int): ObjectError
}
