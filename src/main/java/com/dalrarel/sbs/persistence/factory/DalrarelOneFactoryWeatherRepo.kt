/*
 * Builds the weather repository once from the network of an OpenWeatherFactoryAPI. That API is set
 * up from the app's OpenWeather settings rather than the general API settings used by the other
 * factories.
 */
package com.dalrarel.sbs.persistence.factory

import com.dalrarel.sbs.models.app.IDalrarelOneApplicationAware
import com.dalrarel.sbs.persistence.api.weather.IWeatherRepo
import com.dalrarel.sbs.persistence.api.weather.impl.WeatherRepoImpl
import com.dalrarel.sbs.persistence.network.OpenWeatherFactoryAPI
import com.dalrarel.sbs.persistence.network.repository.IOpenWeatherNetwork

object DalrarelOneFactoryWeatherRepo {

    var weatherRepo: IWeatherRepo? = null

    /**
     * Takes the wider IDalrarelOneApplicationAware type because it needs those OpenWeather
     * settings.
     */
    fun getWeatherRepo(app: IDalrarelOneApplicationAware): IWeatherRepo {
        if (weatherRepo == null) {
            val openWeatherNetwork: IOpenWeatherNetwork =
                OpenWeatherFactoryAPI(app.openWeatherApiSettings).openWeatherNetwork
            weatherRepo = WeatherRepoImpl(openWeatherNetwork)
        }
        return weatherRepo!!
    }

}
