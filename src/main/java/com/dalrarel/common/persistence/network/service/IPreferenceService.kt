/*
 * Retrofit endpoints that read and update the preferences of the currently authenticated user,
 * each returning UserPreferencesDTO.
 */
package com.dalrarel.common.persistence.network.service

import com.dalrarel.common.persistence.network.models.request.UpdateUserPreferencesDTO
import com.dalrarel.common.persistence.network.models.response.APIResponse
import com.dalrarel.common.persistence.network.models.response.UserPreferencesDTO
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH

interface IPreferenceService {
    @GET(GET_PREFERENCES_FOR_CURRENT_AUTHENTICATED_USER)
    suspend fun preferences(): APIResponse<UserPreferencesDTO>

    /**
     * Uses the same path as preferences() but with PATCH, sending an UpdateUserPreferencesDTO as
     * the body.
     */
    @PATCH(UPDATE_PREFERENCES_FOR_CURRENT_AUTHENTICATED_USER)
    suspend fun updatePreferences(@Body updateUserPreferencesDTO: UpdateUserPreferencesDTO): APIResponse<UserPreferencesDTO>
}
