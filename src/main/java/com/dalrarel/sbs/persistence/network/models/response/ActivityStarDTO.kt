/*
 * Moshi model for an activity star rating; each field falls back to null when its JSON key is
 * absent.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json
import java.util.Date

data class ActivityStarDTO(
    @Json(name = "stars") val stars: Int? = null,
    @Json(name = "description") val description: String? = null,
    @Json(name = "start_date") val startDate: Date? = null
)
