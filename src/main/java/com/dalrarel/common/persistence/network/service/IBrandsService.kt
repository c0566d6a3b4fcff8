/*
 * Retrofit endpoints for brand data: the current user's brands, the active brand, all brands, one
 * user's brand resources and the active brand's legal contents. Each call is a suspending GET that
 * returns its payload wrapped in APIResponse.
 */
package com.dalrarel.common.persistence.network.service

import com.dalrarel.common.persistence.network.models.response.APIResponse
import com.dalrarel.common.persistence.network.models.response.BrandDTO
import com.dalrarel.common.persistence.network.models.response.BrandResourceDTO
import com.dalrarel.common.persistence.network.models.response.ContentDTO
import retrofit2.http.GET
import retrofit2.http.Path

interface IBrandsService {
    @GET("brands/me")
    suspend fun getMyBrands(): APIResponse<List<BrandDTO>>

    @GET("brands/active")
    suspend fun getActive(): APIResponse<BrandDTO>

    @GET("brands/all")
    suspend fun all(): APIResponse<List<BrandDTO>>

    /**
     * The {userPublicId} segment is filled from the Int argument id, because Retrofit matches by
     * the annotation value and not by the parameter name.
     */
    @GET("brands/{userPublicId}/resources")
    suspend fun resources(@Path(value = "userPublicId") id: Int): APIResponse<List<BrandResourceDTO>>

    @GET("brands/active/contents")
    suspend fun getLegalContentsOfActiveBrand(): APIResponse<List<ContentDTO>>
}
