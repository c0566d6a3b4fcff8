package com.dalrarel.sbs.persistence.network.models.request

import com.squareup.moshi.Json

/**
 * Either field may be null, and Moshi then leaves it out.
 */
data class WindInfoDTO(
    @field:Json(name = "speed")
    val speed: Float? = null,
    @field:Json(name = "deg")
    val deg: Int? = null,
)
