package com.dalrarel.common.persistence.network.interceptors

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.utils.ServiceLocator
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This class intercept all http request to add the "X-Theme" header that will have the current app theme
 */
class AppThemeHeaderInterceptor : Interceptor {
    /**
     * The lookup runs on the first request, not at construction.
     */
    private val applicationAware by lazy {
        ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // Night mode is read on every request, so a theme switch applies from the next call: DARK
        // in night mode, LIGHT otherwise.
        val newRequest = chain.request().newBuilder()
            .header("X-Theme", if (applicationAware.isNightMode) APP_DARK_THEME else APP_LIGHT_THEME).build()
        return chain.proceed(newRequest)
    }

    companion object {
        private const val APP_DARK_THEME = "DARK"
        private const val APP_LIGHT_THEME = "LIGHT"
    }
}
