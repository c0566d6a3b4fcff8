package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * Only contents_id is required. languages_id is read as a string into language.
 */
data class ManualContentDTO (

    @field:Json(name = "contents_id")
    val id: Int,

    @field:Json(name = "title")
    val title: String? = null,

    @field:Json(name = "description")
    val description: String? = null,

    @field:Json(name = "languages_id")
    val language: String? = null,

)
