package com.dalrarel.common.persistence.network.client

import com.dalrarel.common.models.settings.DefaultClientSettings
import com.dalrarel.common.models.settings.IApiClientSettings
import com.dalrarel.common.models.settings.ProductionClientSettings
import com.dalrarel.common.persistence.network.REQUEST_HEADER_ANDROID_APPLICATION_APP_KEY
import com.dalrarel.common.persistence.network.REQUEST_HEADER_ANDROID_APPLICATION_PLATFORM_KEY
import com.dalrarel.common.persistence.network.REQUEST_HEADER_ANDROID_APPLICATION_VERSION_KEY
import com.dalrarel.common.persistence.network.interceptors.AcceptLanguageHeaderInterceptor
import com.dalrarel.common.persistence.network.interceptors.AppThemeHeaderInterceptor
import com.dalrarel.common.persistence.network.interceptors.AuthTokenInterceptor
import com.dalrarel.common.persistence.network.interceptors.BrandDomainInterceptor
import com.dalrarel.common.persistence.network.interceptors.ConnectivityInterceptor
import java.io.File
import okhttp3.Cache
import okhttp3.CertificatePinner
import okhttp3.Interceptor
import okhttp3.OkHttpClient

/**
 * Builds the HTTP client of an environment from its client settings: the response cache, the app
 * headers (User-Agent, X-App, X-Platform, X-Version) and the interceptors of the network layer
 * (connectivity, brand domain, language, theme and session token). Subclasses tune the builder and
 * add their own interceptors.
 */
abstract class FactoryHttpClient<T : IApiClientSettings> {

    protected lateinit var settings: T
        private set

    private var client: OkHttpClient? = null

    /**
     * Built on first use and kept until other settings are passed, so every caller shares one
     * client and one cache.
     */
    val httpClient: OkHttpClient
        @Synchronized get() = client ?: buildHttpClient().also { client = it }

    /**
     * Invoked during the construction process of the HTTP Client, after the interceptors are added.
     */
    protected open fun onBuildHttpClient(httpClientBuild: OkHttpClient.Builder) = Unit

    /**
     * Invoked during the construction of the interceptors; what it adds runs after the common ones.
     */
    protected open fun onConfigInterceptors(interceptors: MutableList<Interceptor>) = Unit

    @Synchronized
    internal fun withSettings(newSettings: T): FactoryHttpClient<T> {
        if (!::settings.isInitialized || settings != newSettings) {
            settings = newSettings
            client = null
        }
        return this
    }

    private fun buildHttpClient(): OkHttpClient {
        val interceptors = mutableListOf(
            ConnectivityInterceptor(settings.appContext),
            BrandDomainInterceptor(),
            Interceptor { chain ->
                chain.proceed(chain.request().newBuilder()
                    .header("User-Agent", settings.userAgent)
                    .header(REQUEST_HEADER_ANDROID_APPLICATION_APP_KEY, settings.appName)
                    .header(REQUEST_HEADER_ANDROID_APPLICATION_PLATFORM_KEY, PLATFORM_NAME)
                    .header(REQUEST_HEADER_ANDROID_APPLICATION_VERSION_KEY, settings.appVersionName)
                    .build())
            },
            AcceptLanguageHeaderInterceptor(),
            AppThemeHeaderInterceptor(),
            AuthTokenInterceptor()
        )
        onConfigInterceptors(interceptors)

        val httpClientBuild = OkHttpClient.Builder()
            .cache(Cache(File(settings.cacheDirLocation), settings.cacheMaxSize))
        interceptors.forEach { httpClientBuild.addInterceptor(it) }
        onBuildHttpClient(httpClientBuild)
        return httpClientBuild.build()
    }

    companion object {
        private const val PLATFORM_NAME = "ANDROID"

        /**
         * Pins the certificates of the settings' host name.
         */
        private val factoryForProductionEnvironment = object : FactoryHttpClient<ProductionClientSettings>() {
            override fun onBuildHttpClient(httpClientBuild: OkHttpClient.Builder) {
                httpClientBuild.certificatePinner(
                    CertificatePinner.Builder().add(settings.hostName, *settings.pin.toTypedArray()).build()
                )
            }
        }

        fun getFactoryForProductionEnvironment(settings: ProductionClientSettings): FactoryHttpClient<ProductionClientSettings> =
            factoryForProductionEnvironment.withSettings(settings)

        fun getFactoryForDebugEnvironment(settings: DefaultClientSettings): FactoryHttpClient<DefaultClientSettings> =
            FactoryHttpClientForTestingEnvironment.withSettings(settings)
    }
}
