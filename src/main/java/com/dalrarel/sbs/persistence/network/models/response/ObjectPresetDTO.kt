/*
 * Holds four required integer values for one preset, named eco, power, boost and custom.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

data class ObjectPresetDTO(
    @Json(name = "eco")
    val eco: Int,

    @Json(name = "power")
    val power: Int,

    @Json(name = "boost")
    val boost: Int,

    @Json(name = "custom")
    val custom: Int,
)
