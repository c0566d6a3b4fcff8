package com.dalrarel.common.persistence.api.errorcodes

import com.dalrarel.common.models.objects.ObjectError
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException

/**
 * Extends the read contract, so one instance both reads active errors and marks new ones.
 */
interface IObjectErrorCodesManagementRepo : IObjectErrorCodesRepo {
    /**
     * Returns the list of error codes associated to the given serial number.
     * @param serial Serial number of the object.
     * @param codes List of error codes to be marked as active for the given serial number.
     * @param lat Latitude in case it must be overriden with a different one.
     * @param log Longitude in case it must be overriden with a different one.
     * @exception RepoNoResultException If the network call returns no result.
     * @exception RepoErrorException In case another type of exception is thrown,
     * the exception is wrapped into a RepoErrorException.
     */
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun createGlobalObjectErrorCode(
        serial: String,
        codes: List<String>,
        lat: Double? = null,
        log: Double? = null
    ): List<ObjectError>

    /**
     * Same contract as createGlobalObjectErrorCode, for the user's own scope. lat and log default
     * to null, and overriding implementations inherit these defaults because Kotlin forbids
     * redeclaring them.
     */
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun createMeObjectErrorCode(
        serial: String,
        codes: List<String>,
        lat: Double? = null,
        log: Double? = null
    ): List<ObjectError>

}
