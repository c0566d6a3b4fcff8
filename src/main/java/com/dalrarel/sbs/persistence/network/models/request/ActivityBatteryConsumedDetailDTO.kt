/*
 * Holds an activity's battery consumption figures for a network request, which Moshi maps to
 * snake_case JSON keys.
 */
package com.dalrarel.sbs.persistence.network.models.request

import com.squareup.moshi.Json

data class ActivityBatteryConsumedDetailDTO(
    @Json(name = "consumed_percentage") val consumedPct: Int? = null,
    @Json(name = "consumed_capacity") val consumedCapacity: Float? = null,
    @Json(name = "nominal_capacity") val nominalCapacity: Float? = null,
    @Json(name = "battery_cycles") val cycles: Int? = null
)
