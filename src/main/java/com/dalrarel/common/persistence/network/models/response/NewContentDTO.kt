/*
 * Holds one content item read by Moshi, with title, description, short description and resource as
 * optional strings that default to null.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json
import java.util.Date

/**
 * id and createdAt have no defaults, and Moshi needs a registered Date adapter to read created_at
 * into java.util.Date.
 */
data class NewContentDTO (

    @Json(name = "contents_id")
    val id: Int,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "description")
    val description: String? = null,

    @Json(name = "short_description")
    val short_description: String? = null,

    @Json(name = "resource")
    val resource: String? = null,

    @Json(name = "created_at")
    val createdAt: Date,
)
