/*
 * Login request body for Moshi, with a required email and password and an optional contents_id
 * list that defaults to null.
 */
package com.dalrarel.common.persistence.network.models.request

import com.squareup.moshi.Json

data class UserLoginDTO(
    @Json(name = "email")
    val email: String,
    @Json(name = "password")
    val password: String,
    @Json(name = "contents_id")
    val contents: List<String>? = null
)
