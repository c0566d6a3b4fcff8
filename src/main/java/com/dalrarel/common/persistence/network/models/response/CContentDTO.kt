package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * Only contents_id is required; title, description and resource stay null when the payload leaves
 * them out.
 */
data class CContentDTO(
        @field:Json(name = "contents_id") val id: Int,
        @field:Json(name = "title") val title: String? = null,
        @field:Json(name = "description") val description: String? = null,
        @field:Json(name = "resource") val resource: String? = null
)
