/*
 * Moshi model for a condition id and its icon string, both optional.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

data class ConditionsInfoDTO(
    @Json(name = "id") val id: Int? = null,
    @Json(name = "icon") val icon: String? = null
)
