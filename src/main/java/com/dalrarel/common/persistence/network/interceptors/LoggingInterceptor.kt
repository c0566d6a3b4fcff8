/*
 * Wraps OkHttp's HttpLoggingInterceptor at a chosen level, adding a debug log line with each
 * request URL before handing the call to it.
 */
package com.dalrarel.common.persistence.network.interceptors

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

class LoggingInterceptor(private val level: HttpLoggingInterceptor.Level): Interceptor {

    private val loggingInterceptor = HttpLoggingInterceptor().also {
        it.level = level
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        Log.d("LoggingInterceptor", "VMM OkHttp - Sending request to ${chain.request().url}")
        // The inner interceptor proceeds the chain itself and returns its response.
        return loggingInterceptor.intercept(chain)
    }
}
