/*
 * Retrofit endpoints for help contents: the full list of TutorialContentDTO, or a single one by
 * its Int id.
 */
package com.dalrarel.common.persistence.network.service

import com.dalrarel.common.persistence.network.models.response.APIResponse
import com.dalrarel.common.persistence.network.models.response.TutorialContentDTO
import retrofit2.http.GET
import retrofit2.http.Path

interface ITutorialContentsService {
    @GET("contents/help")
    suspend fun getTutorialContents(): APIResponse<List<TutorialContentDTO>>

    @GET("contents/help/{id}")
    suspend fun getTutorialContentById(@Path("id") id: Int): APIResponse<TutorialContentDTO>
}
