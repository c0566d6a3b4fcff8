package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json
import java.util.Date

/**
 * Every field is non-null with no default, and modified needs a Date adapter registered with
 * Moshi.
 */
data class ContentDTO(
        @field:Json(name = "contents_id") val id: Int,
        @field:Json(name = "languages_id") val language: String,
        @field:Json(name = "title") val title: String,
        @field:Json(name = "description") val description: String,
        @field:Json(name = "semantic_path") val semanticPath: String,
        @field:Json(name = "modified") val modified: Date)
