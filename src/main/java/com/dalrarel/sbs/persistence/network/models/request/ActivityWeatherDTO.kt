/*
 * Moshi maps weather, main and wind onto nested DTOs; only weather may be null.
 */
package com.dalrarel.sbs.persistence.network.models.request

import com.squareup.moshi.Json

data class ActivityWeatherDTO(
    @Json(name = "weather")
    val conditions: List<ConditionsInfoDTO>?,
    @Json(name = "main")
    val main: MainInfoDTO,
    @Json(name = "wind")
    val wind: WindInfoDTO
)
