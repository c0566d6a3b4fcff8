/*
 * Carries battery readings for an activity location, which Moshi serializes under short two-letter
 * JSON keys, and every field may be null.
 */
package com.dalrarel.sbs.persistence.network.models.request

import com.squareup.moshi.Json

/**
 * Each field defaults to null, so a caller can build it with only the readings it has.
 */
data class ActivityLocationBatteryDTO (
    @Json(name = "vl") val voltage: Float? = null,
    @Json(name = "tm") val temperature: Int? = null,
    @Json(name = "po") val powerOut: Float? = null,
    @Json(name = "cc") val currentCapacityWh: Float? = null,
    @Json(name = "sc") val percentageOfCharge: Int? = null,
    @Json(name = "bc") val cycles: Int? = null,
    @Json(name = "rd") val rideDistanceInMeters: Int? = null,
    @Json(name = "rt") val rideTimeInSeconds: Int? = null,
    @Json(name = "ch") val avgConsumptionHours: Float? = null,
    @Json(name = "cm") val avgConsumptionMeters: Float? = null
)
