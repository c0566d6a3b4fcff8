package com.dalrarel.common.persistence.network.client

import com.dalrarel.common.models.settings.DefaultClientSettings
import com.dalrarel.common.persistence.network.interceptors.LoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Factory HTTP client for the Testing environment.
 *
 */
object FactoryHttpClientForTestingEnvironment :
    FactoryHttpClient<DefaultClientSettings>() {

    /**
     * This method is invoked during the construction process of the HTTP Client. It sets
     * connect, read and write timeouts of 2 seconds on the HTTP Client.
     *
     * @param httpClientBuild Instance of the client builder to configure.
     *
     * @see OkHttpClient
     * @see OkHttpClient.Builder
     * */
    override fun onBuildHttpClient(httpClientBuild: OkHttpClient.Builder) {
        // All three timeouts are 2 seconds, so in this environment any connect, read or write
        // slower than that fails with a timeout instead of waiting on the server.
        httpClientBuild
            .connectTimeout(2, TimeUnit.SECONDS)
            .readTimeout(2, TimeUnit.SECONDS)
            .writeTimeout(2, TimeUnit.SECONDS)
    }

    /**
     * Invoked during the construction of the interceptors. Adds a body level logging interceptor.
     *
     * @param interceptors List to add their Interceptors before they are added to the
     * HTTP Client.
     *
     * @see Interceptor
     * */
    override fun onConfigInterceptors(interceptors: MutableList<Interceptor>) {
        // BODY is the most verbose HttpLoggingInterceptor level and covers headers and full
        // request and response bodies.
        interceptors.add(LoggingInterceptor(HttpLoggingInterceptor.Level.BODY))
    }
}
