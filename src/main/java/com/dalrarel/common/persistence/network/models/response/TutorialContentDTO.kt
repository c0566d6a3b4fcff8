/*
 * Describes a tutorial entry: the JSON key contents_id fills id, and languages_id is read as a
 * string into language.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

data class TutorialContentDTO(
    @Json(name = "contents_id") val id: Int,
    @Json(name = "title") val title: String? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "languages_id") val language: String? = null
)
