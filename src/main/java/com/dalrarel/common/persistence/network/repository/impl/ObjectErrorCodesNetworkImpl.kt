/*
 * Reads the active error codes of an object identified by its serial, either all of them or a
 * single code. It maps the service's data payload through ObjectErrorMapper.dtoToModel into
 * ObjectError models inside wrapNetworkCall.
 */
package com.dalrarel.common.persistence.network.repository.impl

import com.dalrarel.common.models.objects.ObjectError
import com.dalrarel.common.persistence.network.mappers.ObjectErrorMapper
import com.dalrarel.common.persistence.network.repository.AbstractNetworkRepository
import com.dalrarel.common.persistence.network.repository.IObjectErrorCodesNetwork
import com.dalrarel.common.persistence.network.service.IObjectErrorCodesService
import com.squareup.moshi.Moshi

/**
 * Declared open so that ObjectErrorCodesManagementNetworkImpl can extend it with create
 * operations.
 */
open class  ObjectErrorCodesNetworkImpl(private val objectErrorCodesService: IObjectErrorCodesService, moshi: Moshi) :
    AbstractNetworkRepository(moshi), IObjectErrorCodesNetwork {

    override suspend fun getActiveAllErrorsDetails(serial: String): List<ObjectError> =
        wrapNetworkCall {
            ObjectErrorMapper.dtoToModel(objectErrorCodesService.getActiveAllErrorsDetails(serial).data)
        }

    override suspend fun getActiveErrorCodeDetail(serial: String, errorCode: Int): ObjectError =
        wrapNetworkCall {
            // Unlike the all-errors call, which maps to a list, dtoToModel here returns a single
            // ObjectError for the requested errorCode.
            ObjectErrorMapper.dtoToModel(objectErrorCodesService.getActiveErrorCodeDetail(serial, errorCode).data)
        }

}
