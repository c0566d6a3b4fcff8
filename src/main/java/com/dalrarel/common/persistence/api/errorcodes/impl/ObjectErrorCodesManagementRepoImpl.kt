package com.dalrarel.common.persistence.api.errorcodes.impl

import com.dalrarel.common.models.objects.ObjectError
import com.dalrarel.common.persistence.api.errorcodes.IObjectErrorCodesManagementRepo
import com.dalrarel.common.persistence.commons.exception.network.NetworkNoResultException
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException
import com.dalrarel.common.persistence.network.repository.IObjectErrorCodesManagementNetwork

/**
 * The same network instance is handed to the parent, so inherited reads and the create calls below
 * share one client. IObjectErrorCodesManagementNetwork therefore has to be usable as an
 * IObjectErrorCodesNetwork.
 */
class ObjectErrorCodesManagementRepoImpl(
    private val objectErrorCodesManagementNetwork: IObjectErrorCodesManagementNetwork
) : IObjectErrorCodesManagementRepo,
    ObjectErrorCodesRepoImpl(objectErrorCodesManagementNetwork) {


    /**
     * Adds and return the list of error codes associated to the given serial number (USER),
     * aka marks the given error codes as active.
     * @param serial Serial number of the machine.
     * @param codes List of error codes to be marked as active for the given serial number.
     * @param lat Latitude in case it must be overriden with a different one.
     * @param log Longitude in case it must be overriden with a different one.
     * @exception RepoNoResultException If the network call returns no result.
     * @exception RepoErrorException In case another type of exception is thrown,
     * the exception is wrapped into a RepoErrorException.
     */
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    override suspend fun createMeObjectErrorCode(
        serial: String,
        codes: List<String>,
        lat: Double?,
        log: Double?
    ): List<ObjectError> {
        try {
            // lat and log are null unless the caller overrides the location; nulls are forwarded
            // as they are.
            return objectErrorCodesManagementNetwork.createMeObjectErrorCode(serial, codes, lat, log)
        } catch (e: NetworkNoResultException) {
            // Must be caught before Exception; otherwise the generic branch would take it and
            // report it as RepoErrorException.
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

    /**
     * Returns the list of error codes associated to the given serial number (global),
     * aka marks the given error codes as active.
     * @param serial Serial number of the object.
     * @param codes List of error codes to be marked as active for the given serial number.
     * @param lat Latitude in case it must be overriden with a different one.
     * @param log Longitude in case it must be overriden with a different one.
     * @exception RepoNoResultException If the network call returns no result.
     * @exception RepoErrorException In case another type of exception is thrown,
     * the exception is wrapped into a RepoErrorException.
     */
    @Throws(RepoErrorException::class, RepoNoResultException::class)
    override suspend fun createGlobalObjectErrorCode(
        serial: String,
        codes: List<String>,
        lat: Double?,
        log: Double?
    ): List<ObjectError> {
        // Mirrors createMeObjectErrorCode and differs only in the network call, so the handler
        // order of both must stay the same.
        try {
            return objectErrorCodesManagementNetwork.createGlobalObjectErrorCode(serial, codes, lat, log)
        } catch (e: NetworkNoResultException) {
            throw RepoNoResultException(e)
        } catch (e: Exception) {
            throw RepoErrorException(e)
        }
    }

}
