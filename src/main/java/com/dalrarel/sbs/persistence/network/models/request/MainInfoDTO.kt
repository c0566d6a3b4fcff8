/*
 * Nullable float readings for temperature, its minimum and maximum, and humidity.
 */
package com.dalrarel.sbs.persistence.network.models.request

import com.squareup.moshi.Json

/**
 * Absent JSON keys simply stay null.
 */
data class MainInfoDTO(
    @Json(name = "temp")
    val tempInDegrees: Float? = null,
    @Json(name = "humidity")
    val humidity: Float? = null,
    @Json(name = "temp_min")
    val tempInDegreesMin: Float? = null,
    @Json(name = "temp_max")
    val tempInDegreesMax: Float? = null
)
