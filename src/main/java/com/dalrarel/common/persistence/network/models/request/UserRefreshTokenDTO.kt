/*
 * Refresh-token request body whose only field, contents_id, is an optional list that defaults to
 * null.
 */
package com.dalrarel.common.persistence.network.models.request

import com.squareup.moshi.Json

data class UserRefreshTokenDTO(
    @Json(name = "contents_id")
    val contents: List<String>? = null
)
