/*
 * Retrofit endpoints for news contents: a paged list, or one item by its Int id.
 */
package com.dalrarel.common.persistence.network.service

import com.dalrarel.common.persistence.network.models.response.APIResponse
import com.dalrarel.common.persistence.network.models.response.NewContentDTO
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface INewsContentsService {
    /**
     * The defaults fetch the first page, offset 0 with limit 20, and the next page would use
     * offset 20; the my_ebike_view flag is always sent, false by default.
     */
    @GET("contents/news")
    suspend fun getNewContents(
        @Query("offset") offset: Int = 0,
        @Query("limit") limit: Int = 20,
        @Query("my_ebike_view") myEbikeNews: Boolean = false,
    ): APIResponse<List<NewContentDTO>>

    @GET("contents/news/{id}")
    suspend fun getNewContentsById(@Path("id") id: Int): APIResponse<NewContentDTO>
}
