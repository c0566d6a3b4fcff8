/*
 * Account deletion body: password defaults to null and accept defaults to true.
 */
package com.dalrarel.common.persistence.network.models.request

import com.squareup.moshi.Json

data class DeleteAccountDTO(
    @Json(name = "password")
    val password: String? = null,
    @Json(name = "accept")
    val accept: Boolean = true
)
