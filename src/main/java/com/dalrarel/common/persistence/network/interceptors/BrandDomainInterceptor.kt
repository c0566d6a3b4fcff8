package com.dalrarel.common.persistence.network.interceptors

import com.dalrarel.common.models.brand.IBrandsUrlConfigure
import com.dalrarel.common.utils.ServiceLocator
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

const val DEFAULT_URL = "localhost"

@Suppress("SpellCheckingInspection")
class BrandDomainInterceptor : Interceptor {

    //Wait for the first invoke
    private val brandsUrlConfigure by lazy {
        ServiceLocator.get(IBrandsUrlConfigure::class.toString()) as IBrandsUrlConfigure
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val replaceValue = brandsUrlConfigure.urlPlaceholder

        //Replace the url placeholder with the brand base url, falling back to the default
        //placeholder and then to DEFAULT_URL
        return replaceValue?.let {
            // This is a text replacement over the whole URL string, so every occurrence is
            // replaced. The fallback order is baseUrl, then defaultUrlPlaceholder, then
            // "localhost".
            val url = request.url.toString().replace(
                replaceValue,
                brandsUrlConfigure.baseUrl ?: (brandsUrlConfigure.defaultUrlPlaceholder ?: DEFAULT_URL)
            )
            // If the replaced text is not a valid URL, the original URL is kept.
            val newRequest = request.newBuilder().url(url.toHttpUrlOrNull() ?: request.url).build()
            chain.proceed(newRequest)
        } ?: run {
            // With no placeholder configured, the request is sent untouched.
            chain.proceed(request)
        }
    }
}
