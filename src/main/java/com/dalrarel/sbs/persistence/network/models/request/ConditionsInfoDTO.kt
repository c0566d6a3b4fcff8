/*
 * One weather-condition entry: an optional numeric id and icon string.
 */
package com.dalrarel.sbs.persistence.network.models.request

import com.squareup.moshi.Json

data class ConditionsInfoDTO(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "icon")
    val icon: String? = null
)
