package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

data class CountryDTO(
        @field:Json(name = "code") val code: String,
        @field:Json(name = "name") val name: String)
