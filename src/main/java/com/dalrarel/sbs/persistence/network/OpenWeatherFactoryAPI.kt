/*
 * Provides a singleton factory for the weather repository, built on AbstractFactoryAPI like the
 * backend factory but taking its HTTP client from OpenWeatherHttpClient.
 */
package com.dalrarel.sbs.persistence.network

import com.dalrarel.common.models.settings.ApiSettings
import com.dalrarel.common.persistence.network.AbstractFactoryAPI
import com.dalrarel.sbs.persistence.network.client.OpenWeatherHttpClient
import com.dalrarel.sbs.persistence.network.repository.IOpenWeatherNetwork
import com.dalrarel.sbs.persistence.network.repository.impl.OpenWeatherNetworkImpl
import com.dalrarel.sbs.persistence.network.service.IOpenWeatherService
import okhttp3.OkHttpClient

object OpenWeatherFactoryAPI : AbstractFactoryAPI() {
    operator fun invoke(settings: ApiSettings) : OpenWeatherFactoryAPI {
        this.settings = settings
        return this
    }

    /**
     * Ignores settings and builds a new OpenWeatherHttpClient, and so a new OkHttpClient, on every
     * read.
     */
    override val httpClient : OkHttpClient get() {
        return OpenWeatherHttpClient().getHttpClient()
    }

    val openWeatherNetwork : IOpenWeatherNetwork get() = OpenWeatherNetworkImpl(getService(IOpenWeatherService::class.java), moshi)

}
