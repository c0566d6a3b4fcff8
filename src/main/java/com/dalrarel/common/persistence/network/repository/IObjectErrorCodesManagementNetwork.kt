package com.dalrarel.common.persistence.network.repository

import com.dalrarel.common.models.objects.ObjectError
import com.dalrarel.common.persistence.commons.exception.network.NetworkException

/**
 * This interface defines all the management operations related to [ObjectError]s.
 */
interface IObjectErrorCodesManagementNetwork : IObjectErrorCodesNetwork {

    /**
     * Create a new batch of error codes for specified [serial].
     * @param lat Current latitude
     * @param log Current longitude
     * @param serial The current selected platform serial number
     * @param codes Error codes to create
     * @throws NetworkException
     */
    @Throws(NetworkException::class)
    suspend fun createMeObjectErrorCode(
        serial: String,
        codes: List<String>,
        lat: Double? = null,
        log: Double? = null,
    ): List<ObjectError>

    /**
     * Create a new batch of error codes for specified [serial].
     * @param lat Current latitude
     * @param log Current longitude
     * @param serial The current selected platform serial number
     * @param codes Error codes to create
     * @throws NetworkException
     */
    @Throws(NetworkException::class)
    suspend fun createGlobalObjectErrorCode(
        serial: String,
        codes: List<String>,
        lat: Double? = null,
        log: Double? = null,
    ): List<ObjectError>
}
