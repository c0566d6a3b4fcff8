/*
 * Request body carrying the email for a password reset.
 */
package com.dalrarel.common.persistence.network.models.request

import com.squareup.moshi.Json

data class ResetPasswordDTO(
    @Json(name = "email")
    val email: String
)
