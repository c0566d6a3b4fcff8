package com.dalrarel.sbs.persistence.network.service

import com.dalrarel.sbs.persistence.network.models.response.WeatherResponseDTO
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Relative to the OpenWeather base URL; OpenWeatherInterceptor adds the key and the units.
 */
const val CURRENT_WEATHER_SERVICE = "weather"

interface IOpenWeatherService {

    @GET(CURRENT_WEATHER_SERVICE)
    suspend fun getCurrentWeatherData(
        @Query("lat") lat: Double,
        @Query("lon") lon: Double
    ): WeatherResponseDTO
}
