/*
 * Holds four integer fields, eco, power, boost and custom, each read by Moshi from the JSON key of
 * the same name.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

data class ObjectPresetDTO(
    @Json(name = "eco")
    val eco: Int,
    @Json(name = "power")
    val power: Int,
    @Json(name = "boost")
    val boost: Int,
    @Json(name = "custom")
    val custom: Int
)
