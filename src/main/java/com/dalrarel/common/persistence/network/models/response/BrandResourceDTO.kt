/*
 * Carries the three logo image URLs nested under a brand's resources key, each a non-null string.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

data class BrandResourceDTO(
    @Json(name = "logo")
    val logoUrl: String,
    @Json(name = "logo_inverse")
    val logoInverseUrl: String,
    @Json(name = "logo_mini")
    val logoMiniUrl: String,
)
