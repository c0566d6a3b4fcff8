/*
 * Sends error code strings under "error_code", with optional lat and log mapped to the latitude
 * and longitude keys.
 */
package com.dalrarel.common.persistence.network.models.request

import com.squareup.moshi.Json

data class RegisterObjectErrorDTO(
    @Json(name = "error_code")
    val codes: List<String>,
    @Json(name = "latitude")
    val lat: Double? = null,
    @Json(name = "longitude")
    val log: Double? = null
)
