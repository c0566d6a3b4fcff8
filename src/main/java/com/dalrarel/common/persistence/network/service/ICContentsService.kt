/*
 * Retrofit endpoint that lists technical contents; when objectModelId is null, Retrofit leaves out
 * the objects_models_id query parameter altogether.
 */
package com.dalrarel.common.persistence.network.service

import com.dalrarel.common.persistence.network.models.response.APIResponse
import com.dalrarel.common.persistence.network.models.response.CContentDTO
import retrofit2.http.GET
import retrofit2.http.Query

interface ICContentsService {
    @GET("contents/technical")
    suspend fun getContents(@Query("objects_models_id") objectModelId: Int? = null): APIResponse<List<CContentDTO>>
}
