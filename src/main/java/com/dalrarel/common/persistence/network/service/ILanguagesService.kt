/*
 * Retrofit endpoints for languages: the full list, the default language, one language by id, and
 * the translated strings of one category.
 */
package com.dalrarel.common.persistence.network.service

import com.dalrarel.common.persistence.network.models.response.APIResponse
import com.dalrarel.common.persistence.network.models.response.LanguageDTO
import retrofit2.http.GET
import retrofit2.http.Path

interface ILanguagesService {

    @GET("languages")
    suspend fun all(): APIResponse<List<LanguageDTO>>

    @GET("languages/default")
    suspend fun default(): APIResponse<LanguageDTO>

    @GET("languages/{id}")
    suspend fun language(@Path("id") id: String): APIResponse<LanguageDTO>

    /**
     * Returns the strings as a key-to-text map, with both path values substituted as given and
     * URL-encoded by Retrofit.
     */
    @GET("languages/{id}/strings/{category}")
    suspend fun strings(@Path("id") id: String, @Path("category") category: String): APIResponse<Map<String, String>>
}
