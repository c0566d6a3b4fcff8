/*
 * Retrofit endpoint that fetches the app configuration, with the caller's platform and app sent as
 * the X-Platform and X-App request headers.
 */
package com.dalrarel.common.persistence.network.service

import com.dalrarel.common.persistence.network.models.response.APIResponse
import com.dalrarel.common.persistence.network.models.response.AppConfigurationDTO
import retrofit2.http.GET
import retrofit2.http.Header

interface IAppConfigurationService {
    @GET(" ")
    suspend fun getConfiguration(@Header("X-Platform") platformName: String, @Header("X-App") appName: String): APIResponse<AppConfigurationDTO>
}
