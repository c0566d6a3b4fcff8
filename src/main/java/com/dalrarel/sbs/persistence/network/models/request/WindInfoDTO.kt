/*
 * Carries an optional wind speed and an integer deg value for JSON.
 */
package com.dalrarel.sbs.persistence.network.models.request

import com.squareup.moshi.Json

data class WindInfoDTO(
    @Json(name = "speed")
    val speed: Float? = null,
    @Json(name = "deg")
    val deg: Int? = null,
)
