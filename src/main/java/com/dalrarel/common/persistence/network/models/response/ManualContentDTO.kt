/*
 * Holds one content entry that Moshi reads from the keys contents_id, title, description and
 * languages_id.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * Only id has no default, so callers must supply it, while the three strings default to null.
 */
data class ManualContentDTO (

    @Json(name = "contents_id")
    val id: Int,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "languages_id")
    val language: String? = null,

)
