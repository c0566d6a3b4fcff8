/*
 * Request body carrying the email for an account activation message.
 */
package com.dalrarel.common.persistence.network.models.request

import com.squareup.moshi.Json

data class SendEmailActivateDTO(
    @Json(name = "email")
    val email: String
)
