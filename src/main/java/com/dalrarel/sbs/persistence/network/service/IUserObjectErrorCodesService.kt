/*
 * Declares read-only Retrofit calls for an object's active error codes, addressed by its serial,
 * with both path templates defined beside the interface.
 */
package com.dalrarel.sbs.persistence.network.service

import com.dalrarel.common.persistence.network.models.response.APIResponse
import com.dalrarel.common.persistence.network.models.response.ObjectErrorDTO
import retrofit2.http.GET
import retrofit2.http.Path

const val GET_ACTIVE_ALL_ERRORS_DETAILS_SERVICE = "errorcodes/me/object/{serial}/active"
const val GET_ACTIVE_ERROR_CODE_DETAIL_SERVICE = "errorcodes/me/object/{serial}/{error_code}"

interface IUserObjectErrorCodesService {

    /**
     * serial is URL-encoded into its own segment, so a slash in it cannot split the path.
     * errorCode becomes its decimal text, so 42 ends the path with /42.
     */
    @GET(GET_ACTIVE_ERROR_CODE_DETAIL_SERVICE)
    suspend fun getActiveErrorCodeDetail(
        @Path("serial") serial: String,
        @Path("error_code") errorCode: Int
    ): APIResponse<ObjectErrorDTO>

    @GET(GET_ACTIVE_ALL_ERRORS_DETAILS_SERVICE)
    suspend fun getActiveAllErrorsDetails(
        @Path("serial") serial: String
    ): APIResponse<List<ObjectErrorDTO>>

}
