/*
 * Moshi maps wind speed and deg, and a missing key leaves null.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

data class WindInfoDTO(
    @Json(name = "speed")
    val speed: Float? = null,

    @Json(name = "deg")
    val deg: Int? = null,
)
