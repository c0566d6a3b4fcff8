/*
 * Converts weather data between network DTOs and the ActivityWeather model in both directions.
 * dtoToModel reads a response DTO, while modelToDto writes the request-side ActivityWeatherDTO, so
 * the same model can be read from a response and written into a request.
 */
package com.dalrarel.sbs.persistence.network.mappers

import com.dalrarel.sbs.models.activity.ActivityWeather
import com.dalrarel.sbs.models.activity.ConditionsInfo
import com.dalrarel.sbs.models.activity.MainInfo
import com.dalrarel.sbs.models.activity.WindInfo
import com.dalrarel.sbs.persistence.network.models.request.ActivityWeatherDTO
import com.dalrarel.sbs.persistence.network.models.request.MainInfoDTO
import com.dalrarel.sbs.persistence.network.models.request.WindInfoDTO
import com.dalrarel.sbs.persistence.network.models.response.WeatherResponseDTO

object WeatherResponseMapper {

    /**
     * Renames temp, tempMin and tempMax to the InDegrees fields. main and wind are dereferenced
     * directly, so the DTO must carry them, while null conditions stay null.
     */
    fun dtoToModel(weatherResponseDTO: WeatherResponseDTO) =
        ActivityWeather(
            conditions = weatherResponseDTO.conditions?.map {
                ConditionsInfo(
                    id = it.id,
                    icon = it.icon
                )
            },
            main = MainInfo(
                tempInDegrees = weatherResponseDTO.main.temp,
                humidity = weatherResponseDTO.main.humidity,
                tempInDegreesMin = weatherResponseDTO.main.tempMin,
                tempInDegreesMax = weatherResponseDTO.main.tempMax
            ),
            wind = WindInfo(
                speed = weatherResponseDTO.wind.speed,
                deg = weatherResponseDTO.wind.deg
            )
        )

    /**
     * Maps each response in order; an empty list gives an empty list.
     */
    fun dtoToModel(weatherResponseList: List<WeatherResponseDTO>): List<ActivityWeather> =
        weatherResponseList.map { dtoToModel(it) }.toList()

    /**
     * Fields map one to one under the same names, and a null conditions list stays null rather
     * than becoming empty.
     */
    @Suppress("MagicNumber")
    fun modelToDto(activityWeather: ActivityWeather) =
        ActivityWeatherDTO(
            conditions = activityWeather.conditions?.map {
                com.dalrarel.sbs.persistence.network.models.request.ConditionsInfoDTO(
                    id = it.id,
                    icon = it.icon
                )
            },
            main = MainInfoDTO(
                tempInDegrees = activityWeather.main.tempInDegrees,
                humidity = activityWeather.main.humidity,
                tempInDegreesMin = activityWeather.main.tempInDegreesMin,
                tempInDegreesMax = activityWeather.main.tempInDegreesMax
            ),
            wind = WindInfoDTO(
                speed = activityWeather.wind.speed,
                deg = activityWeather.wind.deg
            )
        )
}
