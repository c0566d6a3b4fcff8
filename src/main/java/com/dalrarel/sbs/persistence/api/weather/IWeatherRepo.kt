/*
 * Repository contract for current weather at a latitude and longitude, with a nullable result.
 */
package com.dalrarel.sbs.persistence.api.weather

import com.dalrarel.sbs.models.activity.ActivityWeather

interface IWeatherRepo {
    suspend fun getCurrentWeatherData(lat: Double, lon: Double): ActivityWeather?
}
