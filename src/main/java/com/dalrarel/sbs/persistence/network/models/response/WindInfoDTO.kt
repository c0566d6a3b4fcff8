package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * Both fields stay null when their key is absent.
 */
data class WindInfoDTO(
    @field:Json(name = "speed")
    val speed: Float? = null,

    @field:Json(name = "deg")
    val deg: Int? = null,
)
