package com.dalrarel.sbs.persistence.network.service

import com.dalrarel.common.persistence.network.models.response.APIResponse
import com.dalrarel.common.persistence.network.models.response.ObjectErrorDTO
import retrofit2.http.GET
import retrofit2.http.Path

interface IUserObjectErrorCodesService {

    /**
     * Retrofit URL-encodes path values by default, so a "/" inside serial is sent as %2F rather
     * than adding a segment.
     */
    @GET("errorcodes/me/object/{serial}/{error_code}")
    suspend fun getActiveErrorCodeDetail(
        @Path("serial") serial: String,
        @Path("error_code") errorCode: Int
    ): APIResponse<ObjectErrorDTO>

    /**
     * "active" occupies the same segment as {error_code}; since errorCode is an Int, the two
     * request paths never coincide.
     */
    @GET("errorcodes/me/object/{serial}/active")
    suspend fun getActiveAllErrorsDetails(
        @Path("serial") serial: String
    ): APIResponse<List<ObjectErrorDTO>>

}
