/*
 * Adds error-code registration to the read operations inherited from ObjectErrorCodesNetworkImpl.
 * Both create calls pack the codes and optional coordinates into one RegisterObjectErrorDTO and
 * send it for a serial. They then map the returned data with ObjectErrorMapper into ObjectError
 * models.
 */
package com.dalrarel.common.persistence.network.repository.impl

import com.dalrarel.common.models.objects.ObjectError
import com.dalrarel.common.persistence.network.mappers.ObjectErrorMapper
import com.dalrarel.common.persistence.network.models.request.RegisterObjectErrorDTO
import com.dalrarel.common.persistence.network.repository.IObjectErrorCodesManagementNetwork
import com.dalrarel.common.persistence.network.service.IObjectErrorCodesManagementService
import com.squareup.moshi.Moshi

/**
 * The same service instance is handed to the superclass, so inherited reads and these creates
 * share one IObjectErrorCodesManagementService, which must therefore also be an
 * IObjectErrorCodesService.
 */
class ObjectErrorCodesManagementNetworkImpl(
    private val objectErrorCodesService: IObjectErrorCodesManagementService,
    moshi: Moshi
    ) : ObjectErrorCodesNetworkImpl(objectErrorCodesService, moshi), IObjectErrorCodesManagementNetwork {

    override suspend fun createMeObjectErrorCode(serial: String, codes: List<String>, lat: Double?, log: Double?): List<ObjectError> =
        wrapNetworkCall {
            ObjectErrorMapper.dtoToModel(objectErrorCodesService.createMeObjectErrorCode(serial, RegisterObjectErrorDTO(codes, lat, log)).data)
        }

    /**
     * A null lat or log is passed into the DTO as is, and this method differs from
     * createMeObjectErrorCode only in which service endpoint it calls.
     */
    override suspend fun createGlobalObjectErrorCode(serial: String, codes: List<String>, lat: Double?, log: Double?): List<ObjectError> =
        wrapNetworkCall {
            ObjectErrorMapper.dtoToModel(objectErrorCodesService.createGlobalObjectErrorCode(serial, RegisterObjectErrorDTO(codes, lat, log)).data)
        }

}
