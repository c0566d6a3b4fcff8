package com.dalrarel.sbs.persistence.network.models.request

import com.squareup.moshi.Json

/**
 * Every field defaults to null, so any of them can be omitted. The JSON keys are snake_case.
 */
data class RouteBatteryConsumedDetailDTO(
    /** Percentage of consumed energy from the beginning to the end of the route. */
    @Json(name = "consumed_percentage")
    val consumedPct: Int? = null,
    /** The consumed capacity over the route. */
    @Json(name = "consumed_capacity")
    val consumedCapacity: Float? = null,
    /** Nominal capacity of the battery. */
    @Json(name = "nominal_capacity")
    val nominalCapacity: Float? = null,
    /** Battery cycles over the route. */
    @Json(name = "battery_cycles")
    val cycles: Int? = null
)
