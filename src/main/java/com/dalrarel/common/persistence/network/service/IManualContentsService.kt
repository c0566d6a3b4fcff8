/*
 * Retrofit endpoint on the same contents/technical path as ICContentsService, sent without a model
 * filter and decoding the items as ManualContentDTO.
 */
package com.dalrarel.common.persistence.network.service

import com.dalrarel.common.persistence.network.models.response.APIResponse
import com.dalrarel.common.persistence.network.models.response.ManualContentDTO
import retrofit2.http.GET

interface IManualContentsService {
    @GET("contents/technical")
    suspend fun getTechnicalContents(): APIResponse<List<ManualContentDTO>>
}
