/*
 * Declares one suspend call that fetches current weather at a latitude and longitude as
 * ActivityWeather and is marked as throwing NetworkException.
 */
package com.dalrarel.sbs.persistence.network.repository

import com.dalrarel.common.persistence.commons.exception.network.NetworkException
import com.dalrarel.sbs.models.activity.ActivityWeather

interface IOpenWeatherNetwork {
    @Throws(NetworkException::class)
    suspend fun getCurrentWeatherData(lat: Double, lon: Double): ActivityWeather
}
