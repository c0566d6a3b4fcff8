package com.dalrarel.sbs.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * Every field is nullable and defaults to null, so a response may omit any of these keys.
 */
data class RouteBatteryConsumedDTO(
	@field:Json(name = "consumed_capacity") val consumedCapacity: Float? = null,
	@field:Json(name = "consumed_percentage") val consumedPercentage: Int? = null,
	@field:Json(name = "nominal_capacity") val nominalCapacity: Float? = null,
	@field:Json(name = "battery_cycles") val batteryCycles: Int? = null,
	@field:Json(name = "avg_consumption_h") val avgConsumptionHour: Float? = null,
	@field:Json(name = "avg_consumption_m") val avgConsumptionMeters: Float? = null
)
