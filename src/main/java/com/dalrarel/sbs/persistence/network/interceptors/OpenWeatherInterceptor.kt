package com.dalrarel.sbs.persistence.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the query parameters every OpenWeather call needs: the API key, and metric units so that
 * temperatures come in degrees Celsius and wind speed in metres per second.
 */
class OpenWeatherInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url.newBuilder()
            .addQueryParameter("appid", OPEN_WEATHER_API_KEY)
            .addQueryParameter("units", "metric")
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        const val OPEN_WEATHER_API_KEY = "YOUR_OPEN_WEATHER_API_KEY"
    }
}
