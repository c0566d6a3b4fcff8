/*
 * Moshi maps the JSON weather, main and wind keys to required fields, and the weather list becomes
 * conditions.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

data class WeatherResponseDTO(
    @Json(name = "weather")
    val conditions: List<ConditionsInfoDTO>,

    @Json(name = "main")
    val main: MainInfoDTO,

    @Json(name = "wind")
    val wind: WindInfoDTO,
)
