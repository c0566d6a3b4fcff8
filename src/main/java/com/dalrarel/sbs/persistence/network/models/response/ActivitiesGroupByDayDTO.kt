/*
 * Moshi response model pairing a day number with its total; both fields are required.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

data class ActivitiesGroupByDayDTO (
    @Json(name = "total")
    val total: Int,
    @Json(name = "day")
    val day: Int
)
