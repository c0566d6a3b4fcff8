/*
 * Holds the current temperature and humidity values that Moshi reads from a JSON object; each
 * field stays null when its key is missing.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

data class MainInfoDTO(
    @Json(name = "temp")
    val temp: Float? = null,            // Temperatura actual
    @Json(name = "humidity")
    val humidity: Float? = null,        // Humedad
    @Json(name = "temp_min")
    val tempMin: Float? = null,         // Temperatura mínima
    @Json(name = "temp_max")
    val tempMax: Float? = null          // Temperatura máxima
)
