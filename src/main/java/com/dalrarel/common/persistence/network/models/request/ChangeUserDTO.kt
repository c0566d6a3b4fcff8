/*
 * Moshi request body carrying only a numeric user id under "userId".
 */
package com.dalrarel.common.persistence.network.models.request

import com.squareup.moshi.Json

data class ChangeUserDTO(
    @Json(name = "userId")
    val userId: Int
)
