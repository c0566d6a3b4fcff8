/*
 * Moshi response model for battery use over an activity, where every field is nullable and
 * defaults to null when absent.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * Capacities and averages are parsed as Float, while the percentage and cycle count are parsed as
 * Int.
 */
data class ActivityBatteryConsumedDTO (
    @Json(name = "consumed_capacity")
    val consumedCapacity: Float? = null,
    @Json(name = "consumed_percentage")
    val consumedPercentage: Int? = null,
    @Json(name = "nominal_capacity")
    val nominalCapacity: Float? = null,
    @Json(name = "battery_cycles")
    val batteryCycles: Int? = null,
    @Json(name = "avg_consumption_h")
    val avgConsumptionHour: Float? = null,
    @Json(name = "avg_consumption_m")
    val avgConsumptionMeters: Float? = null
)
