/*
 * Moshi JSON body pairing an optional star count with rating text.
 */
package com.dalrarel.sbs.persistence.network.models.request

import com.squareup.moshi.Json

data class ActivityRatingDTO(
    @Json(name = "stars")
    val stars: Int? = null,
    @Json(name = "description")
    val description: String? = null
)
