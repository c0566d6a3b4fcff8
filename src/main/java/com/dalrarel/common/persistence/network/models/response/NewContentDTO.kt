package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json
import java.util.Date

/**
 * contents_id and created_at are required. Every other field defaults to null when absent.
 */
data class NewContentDTO (

    @field:Json(name = "contents_id")
    val id: Int,

    @field:Json(name = "title")
    val title: String? = null,

    @field:Json(name = "description")
    val description: String? = null,

    @field:Json(name = "short_description")
    val short_description: String? = null,

    @field:Json(name = "resource")
    val resource: String? = null,

    @field:Json(name = "created_at")
    val createdAt: Date,
)
