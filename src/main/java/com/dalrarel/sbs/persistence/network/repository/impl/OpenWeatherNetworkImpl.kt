/*
 * Fetches current weather for a coordinate pair through the injected service. It converts the
 * response into the app's ActivityWeather model with WeatherResponseMapper.
 */
package com.dalrarel.sbs.persistence.network.repository.impl

import com.dalrarel.common.persistence.network.repository.AbstractNetworkRepository
import com.dalrarel.sbs.models.activity.ActivityWeather
import com.dalrarel.sbs.persistence.network.mappers.WeatherResponseMapper
import com.dalrarel.sbs.persistence.network.repository.IOpenWeatherNetwork
import com.dalrarel.sbs.persistence.network.service.IOpenWeatherService
import com.squareup.moshi.Moshi

class OpenWeatherNetworkImpl(
    private val openWeatherService: IOpenWeatherService,
    moshi: Moshi
) : AbstractNetworkRepository(moshi), IOpenWeatherNetwork {

    override suspend fun getCurrentWeatherData(lat: Double, lon: Double): ActivityWeather {
        // Unlike RouteNetworkImpl, this call is not wrapped in wrapNetworkCall, and the service
        // response is mapped directly.
        return WeatherResponseMapper.dtoToModel(
            openWeatherService.getCurrentWeatherData(
                lat, lon
            )
        )
    }
}
