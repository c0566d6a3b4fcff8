/*
 * Stops a request with an IOException when no network is available, before the request reaches the
 * rest of the chain.
 */
package com.dalrarel.common.persistence.network.interceptors

import android.content.Context
import com.dalrarel.common.persistence.network.extension.isNetworkAvailable
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor to check the internet connectivity
 * */
class ConnectivityInterceptor(private val context: Context) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        if (!isNetworkAvailable(context)) {
            // asRetrofitException turns this IOException into a NETWORK-kind error.
            throw IOException()
        }

        return chain.proceed(chain.request())
    }
}
