package com.dalrarel.sbs.persistence.network.models.request

import com.squareup.moshi.Json

/**
 * Name and type of the route to be created from an activity.
 */
data class UpdateActivityToRouteDTO(
    @field:Json(name = "name")
    val name: String,
    @field:Json(name = "type")
    val type: String
)
