/*
 * Fetches the active object errors for a serial from IUserObjectErrorCodesService, either all of
 * them or one by error code, and maps the response DTOs to ObjectError models inside the inherited
 * wrapNetworkCall.
 */
package com.dalrarel.sbs.persistence.network.repository.impl

import com.dalrarel.common.models.objects.ObjectError
import com.dalrarel.common.persistence.network.mappers.ObjectErrorMapper
import com.dalrarel.common.persistence.network.models.response.ObjectErrorDTO
import com.dalrarel.common.persistence.network.repository.AbstractNetworkRepository
import com.dalrarel.sbs.persistence.network.repository.IUserObjectErrorCodesNetwork
import com.dalrarel.sbs.persistence.network.service.IUserObjectErrorCodesService
import com.squareup.moshi.Moshi

/**
 * Moshi goes only to the AbstractNetworkRepository constructor; this class keeps just the service.
 */
open class UserObjectErrorCodesNetworkImpl(
    private val objectErrorCodesService: IUserObjectErrorCodesService,
    moshi: Moshi
) : AbstractNetworkRepository(moshi), IUserObjectErrorCodesNetwork {

    override suspend fun getActiveAllErrorsDetails(serial: String): List<ObjectError> {
        return wrapNetworkCall {
            val response = objectErrorCodesService.getActiveAllErrorsDetails(serial = serial)
            // The response data is cast to a list of ObjectErrorDTO, so the list overload of
            // dtoToModel is used.
            ObjectErrorMapper.dtoToModel(response.data as List<ObjectErrorDTO>)
        }
    }

    override suspend fun getActiveErrorCodeDetail(
        serial: String,
        errorCode: Int
    ): ObjectError {
        return wrapNetworkCall {
            val response = objectErrorCodesService.getActiveErrorCodeDetail(
                serial = serial,
                errorCode = errorCode
            )

            // Here data is cast to a single ObjectErrorDTO, which selects the single-object
            // overload of dtoToModel.
            ObjectErrorMapper.dtoToModel(response.data as ObjectErrorDTO)
        }
    }
}
