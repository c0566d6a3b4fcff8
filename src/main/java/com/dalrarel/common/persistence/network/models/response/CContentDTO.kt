/*
 * Moshi decodes one content item here; only contents_id is required, and title, description and
 * resource default to null when absent.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

data class CContentDTO(
        @Json(name = "contents_id") val id: Int,
        @Json(name = "title") val title: String? = null,
        @Json(name = "description") val description: String? = null,
        @Json(name = "resource") val resource: String? = null
)
