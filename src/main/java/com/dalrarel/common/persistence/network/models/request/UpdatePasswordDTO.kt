/*
 * Password change body sending old_password, password and repeat_password, all required non-null
 * strings.
 */
package com.dalrarel.common.persistence.network.models.request

import com.squareup.moshi.Json

data class UpdatePasswordDTO (
    @Json(name = "old_password")
    val oldPassword: String,

    @Json(name = "password")
    val password: String,

    @Json(name = "repeat_password")
    val repeatPassword: String
)
