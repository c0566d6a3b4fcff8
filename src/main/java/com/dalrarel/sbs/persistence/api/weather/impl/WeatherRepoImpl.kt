/*
 * Fetches current weather for a coordinate pair through IOpenWeatherNetwork and logs each request.
 * Any exception is logged by its message and turned into a null result, so callers receive null
 * rather than an error.
 */
package com.dalrarel.sbs.persistence.api.weather.impl

import android.util.Log
import com.dalrarel.sbs.models.activity.ActivityWeather
import com.dalrarel.sbs.persistence.api.weather.IWeatherRepo
import com.dalrarel.sbs.persistence.network.repository.IOpenWeatherNetwork

class WeatherRepoImpl(
    private val weatherNetwork: IOpenWeatherNetwork
) : IWeatherRepo {

    val TAG_NAME = "SYNC_ROUTE"

    override suspend fun getCurrentWeatherData(lat: Double, lon: Double): ActivityWeather? {

        return try {

            Log.d(TAG_NAME, "Get Weather for lat and lon -> $lat , $lon")

            weatherNetwork.getCurrentWeatherData(lat,lon)
        }

        catch (ex:Exception){
            Log.d(TAG_NAME, "Get Current Weather -> ${ex.message}")
            // Null here means that the network call threw.
            return null
        }
    }
}
