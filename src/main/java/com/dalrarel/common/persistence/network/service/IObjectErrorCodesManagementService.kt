/*
 * Extends the read-only error-code endpoints with two POST calls that register an error for an
 * object serial. Both send a RegisterObjectErrorDTO body and return the list of ObjectErrorDTO in
 * the response.
 */
package com.dalrarel.common.persistence.network.service

import com.dalrarel.common.persistence.network.models.request.RegisterObjectErrorDTO
import com.dalrarel.common.persistence.network.models.response.APIResponse
import com.dalrarel.common.persistence.network.models.response.ObjectErrorDTO
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

interface IObjectErrorCodesManagementService : IObjectErrorCodesService {
    @POST("errorcodes/me/object/{serial}")
    suspend fun createMeObjectErrorCode(@Path("serial") serial: String, @Body objectError: RegisterObjectErrorDTO): APIResponse<List<ObjectErrorDTO>>

    /**
     * Differs from createMeObjectErrorCode only by the path, which has no me segment.
     */
    @POST("errorcodes/object/{serial}")
    suspend fun createGlobalObjectErrorCode(@Path("serial") serial: String, @Body objectError: RegisterObjectErrorDTO): APIResponse<List<ObjectErrorDTO>>

}
