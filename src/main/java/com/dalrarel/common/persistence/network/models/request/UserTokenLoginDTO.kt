/*
 * Holds a Moshi-mapped login request with an access token and optional content IDs.
 */
package com.dalrarel.common.persistence.network.models.request

import com.squareup.moshi.Json

data class UserTokenLoginDTO(
    @Json(name = "access_token") val accessToken: String,
    @Json(name = "contents_id") val contents: List<String>? = null,
)
