/*
 * Moshi model for a route's battery figures, binding each snake_case key to its property through
 * @Json.
 */
package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * All six fields default to null, so any key missing from the response stays null.
 */
data class RouteBatteryConsumedDTO(
	@Json(name = "consumed_capacity") val consumedCapacity: Float? = null,
	@Json(name = "consumed_percentage") val consumedPercentage: Int? = null,
	@Json(name = "nominal_capacity") val nominalCapacity: Float? = null,
	@Json(name = "battery_cycles") val batteryCycles: Int? = null,
	@Json(name = "avg_consumption_h") val avgConsumptionHour: Float? = null,
	@Json(name = "avg_consumption_m") val avgConsumptionMeters: Float? = null
)
