/*
 * Attaches the session token as the Authorization header when one is set. After the call, it
 * publishes a session-expired event on the bus if the response has the unauthorized code. The
 * session source is looked up lazily from the service locator on the first intercepted request, so
 * it must be registered before any call goes through.
 */
package com.dalrarel.common.persistence.network.interceptors

import com.dalrarel.common.models.user.IUserSessionAware
import com.dalrarel.common.models.user.UserSessionEvents
import com.dalrarel.common.persistence.network.UNAUTHORIZED_CODE
import com.dalrarel.common.utils.RxBus
import com.dalrarel.common.utils.ServiceLocator
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Interceptor to include auth token in authenticated calls
 * */
class AuthTokenInterceptor: Interceptor {

    private val sessionAware by lazy {
        ServiceLocator.get(IUserSessionAware::class.toString()) as IUserSessionAware
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest = chain.request()
        val request = when {
            sessionAware.getSessionToken().isNullOrEmpty().not() -> originalRequest.newBuilder()
                    .header(TOKEN_HEADER_NAME, sessionAware.getSessionToken()!!) //Only added if the session token is available
                    .method(originalRequest.method, originalRequest.body)
                    .build()
            else -> originalRequest
        }

        val response = chain.proceed(request)
        //A 401 -> Unauthorized means the session has expired
        if(response.code == UNAUTHORIZED_CODE) {
            // The event is only a signal: the 401 response is still returned to the caller
            // unchanged.
            RxBus.publish(UserSessionEvents.SESSION_EXPIRED)
        }

        return response
    }

    companion object {
        const val TOKEN_HEADER_NAME = "Authorization"
    }

}
