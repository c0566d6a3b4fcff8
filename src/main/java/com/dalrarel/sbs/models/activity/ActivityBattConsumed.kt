/*
 * Battery consumption figures; the first four must always be passed, while both averages default
 * to null.
 */
package com.dalrarel.sbs.models.activity

data class ActivityBattConsumed(
    val consumedCapacity : Float?,
    val consumedPercentage : Int?,
    val nominalCapacity : Float?,
    val batteryCycles : Int?,
    val avgConsumptionHour: Float? = null,
    val avgConsumptionMeters: Float? = null
)
