/*
 * Builds OkHttpClient instances for weather requests, with OpenWeatherInterceptor as an
 * application interceptor and StethoInterceptor as a network interceptor.
 */
package com.dalrarel.sbs.persistence.network.client

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.dalrarel.sbs.persistence.network.interceptors.OpenWeatherInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient

class OpenWeatherHttpClient {

    private val interceptors: List<Interceptor> = mutableListOf(OpenWeatherInterceptor())

    /**
     * Created on the first getHttpClient call and reused by later calls on the same instance.
     */
    private val networkInterceptors: List<Interceptor> by lazy {
        mutableListOf(StethoInterceptor())
    }

    fun getHttpClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()

        interceptors.forEach { builder.addInterceptor(it) }
        networkInterceptors.forEach { builder.addNetworkInterceptor(it) }

        return builder.build()
    }
}
