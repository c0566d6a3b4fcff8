/*
 * Response holding the brand theme name, which may be null.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

data class BrandThemeNameDTO(
    @Json(name = "name")
    val name: String?
)
