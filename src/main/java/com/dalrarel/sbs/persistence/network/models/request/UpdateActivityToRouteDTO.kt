package com.dalrarel.sbs.persistence.network.models.request

import com.squareup.moshi.Json

/**
 * Name and type of the route to be created from an activity.
 */
data class UpdateActivityToRouteDTO(
    @Json(name = "name")
    val name: String,
    @Json(name = "type")
    val type: String
)
