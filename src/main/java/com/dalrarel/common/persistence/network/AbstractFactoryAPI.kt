/*
 * Builds Retrofit service proxies. Subclasses give the OkHttp client, settings give the base URL,
 * and one shared Moshi instance with custom Date and CancellableValue adapters converts the
 * bodies.
 */
package com.dalrarel.common.persistence.network

import com.dalrarel.common.models.settings.ApiSettings
import com.dalrarel.common.persistence.network.deserializers.CancellableValueJsonAdapter
import com.dalrarel.common.persistence.network.deserializers.DateJsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class AbstractFactoryAPI {

    /**
     * Must be assigned before the first getService call, because the lazy Retrofit reads its base
     * URL from it; otherwise lateinit throws.
     */
    lateinit var settings: ApiSettings

    protected abstract val httpClient: OkHttpClient

    /**
     * Built once on first use, so later changes to settings or httpClient never reach it.
     */
    private val retrofit by lazy {
        Retrofit.Builder()
                .addConverterFactory(MoshiConverterFactory.create(moshi))
                .baseUrl(settings.baseUrl)
                .client(httpClient)
                .build()
    }

    /**
     * Moshi consults adapters in the order they were added, so the custom adapters win over the
     * reflective factory.
     */
    protected val moshi by lazy {
        Moshi.Builder()
                .add(DateJsonAdapter())
                .add(CancellableValueJsonAdapter())
                // Reads the DTOs' constructor parameters, where their @Json names stand
                .add(KotlinJsonAdapterFactory())
                .build()
    }

    protected fun <T> getService(klass: Class<T>): T =
            retrofit.create(klass)
}
