package com.dalrarel.common.persistence.network.interceptors

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.models.user.IUserSessionAware
import com.dalrarel.common.utils.ServiceLocator
import okhttp3.Interceptor
import okhttp3.Response

/**
 * This class intercept all http request to add the "Accept-Language" header that will have the language to request the
 * backend on option language, for the session
 */
class AcceptLanguageHeaderInterceptor : Interceptor {
    /**
     * The lookups run on the first request, not at construction, so ServiceLocator only needs
     * these entries before the first call.
     */
    private val sessionAware by lazy {
        ServiceLocator.get(IUserSessionAware::class.toString()) as IUserSessionAware
    }

    private val applicationAware by lazy {
        ServiceLocator.get(IApplicationAware::class.toString()) as IApplicationAware
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // The session language takes priority and the app default is passed as its fallback.
        // header() replaces any Accept-Language already set.
        val newRequest = chain.request().newBuilder()
            .header("Accept-Language", sessionAware.getSessionLanguage(applicationAware.defaultLanguage)).build()
        return chain.proceed(newRequest)
    }
}
