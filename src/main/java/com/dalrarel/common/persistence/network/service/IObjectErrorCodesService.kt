/*
 * Retrofit endpoints that read the error details of an object by its serial: all of them, or one
 * by its code.
 */
package com.dalrarel.common.persistence.network.service

import com.dalrarel.common.persistence.network.models.response.APIResponse
import com.dalrarel.common.persistence.network.models.response.ObjectErrorDTO
import retrofit2.http.GET
import retrofit2.http.Path

interface IObjectErrorCodesService {

    @GET(GET_ACTIVE_ALL_ERRORS_DETAILS_SERVICE)
    suspend fun getActiveAllErrorsDetails(@Path("serial") serial: String): APIResponse<List<ObjectErrorDTO>>

    /**
     * Both path parameters must be supplied, for example serial and code 12 fill
     * errorcodes/object/{serial}/12.
     */
    @GET(GET_ACTIVE_ERROR_CODE_DETAIL_SERVICE)
    suspend fun getActiveErrorCodeDetail(@Path("serial") serial: String, @Path("error_code") errorCode: Int): APIResponse<ObjectErrorDTO>

}
