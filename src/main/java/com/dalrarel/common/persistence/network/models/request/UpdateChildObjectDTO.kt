/*
 * Moshi body for updating a child object; every field is nullable and defaults to null, so callers
 * set only the values they have.
 */
package com.dalrarel.common.persistence.network.models.request

import com.squareup.moshi.Json

/**
 * Capacities are Float while range and cycles are Int, and cycles goes out under
 * "charging_cycles".
 */
data class UpdateChildObjectDTO(
    @Json(name = "object_type_alias")
    val objectTypeAlias: String? = null,

    @Json(name = "serial")
    val serial: String? = null,

    @Json(name = "firmware")
    val firmware: String? = null,

    @Json(name = "hardware")
    val hardware: String? = null,

    @Json(name = "coding")
    val coding: String? = null,

    @Json(name = "range")
    val range: Int? = null,

    @Json(name = "remaining_capacity")
    val remainingCapacity: Float? = null,

    @Json(name = "nominal_capacity")
    val nominalCapacity: Float? = null,

    @Json(name = "charging_cycles")
    val cycles: Int? = null
)
