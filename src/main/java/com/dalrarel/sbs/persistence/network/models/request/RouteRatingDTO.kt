/*
 * Carries a route rating request with an optional star count and description.
 */
package com.dalrarel.sbs.persistence.network.models.request

import com.squareup.moshi.Json

data class RouteRatingDTO(
    @Json(name = "stars") val stars: Int? = null,
    @Json(name = "description") val description: String? = null
)
