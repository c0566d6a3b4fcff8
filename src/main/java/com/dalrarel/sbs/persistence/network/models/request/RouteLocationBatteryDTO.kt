package com.dalrarel.sbs.persistence.network.models.request

import com.squareup.moshi.Json

/**
 * For the first six fields, the JSON keys match the RouteInstantBatt property names. Every field
 * defaults to null, so a key missing from a response decodes as null.
 */
data class RouteLocationBatteryDTO(
    /** Battery Voltage. */
    @Json(name = "vl")
    val voltage: Float? = null,
    /** Battery Temp. */
    @Json(name = "tm")
    val temperature: Int? = null,
    /** Battery Power Out. */
    @Json(name = "po")
    val powerOut: Float? = null,
    /** Current Capacity (in Wh remaining). */
    @Json(name = "cc")
    val currentCapacityWh: Float? = null,
    /** Percentage of charge. */
    @Json(name = "sc")
    val percentageOfCharge: Int? = null,
    /** Battery Cycles. */
    @Json(name = "bc")
    val cycles: Int? = null,
    /** Distance in mt. */
    @Json(name = "rd")
    val rideDistanceInMeters: Int? = null,
    /** Time on route in seconds.*/
    @Json(name = "rt")
    val rideTimeInSeconds: Int? = null,
    /** Consumption AvgPerHour. */
    @Json(name = "ch")
    val avgConsumptionHours: Float? = null,
    /** Consumption AvgPerMeter. */
    @Json(name = "cm")
    val avgConsumptionMeters: Float? = null
)
