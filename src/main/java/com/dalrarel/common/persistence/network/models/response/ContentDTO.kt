/*
 * Carries one content record in one language; every field is non-null, and Moshi has no built-in
 * Date adapter, so decoding modified needs one registered.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json
import java.util.Date

data class ContentDTO(
        @Json(name = "contents_id") val id: Int,
        @Json(name = "languages_id") val language: String,
        @Json(name = "title") val title: String,
        @Json(name = "description") val description: String,
        @Json(name = "semantic_path") val semanticPath: String,
        @Json(name = "modified") val modified: Date)
