/*
 * Email change body in which both password and email are required non-null strings.
 */
package com.dalrarel.common.persistence.network.models.request

import com.squareup.moshi.Json

data class UpdateEmailDTO (
    @Json(name = "password")
    val password: String,

    @Json(name = "email")
    val email: String
)
