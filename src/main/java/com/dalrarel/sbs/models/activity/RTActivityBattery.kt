/*
 * Mutable battery readings for an activity, defaulting to -1, null cycles and initialized false
 * until assigned.
 */
package com.dalrarel.sbs.models.activity

data class RTActivityBattery(
    var battCapacityWh: Float = -1F,
    var battFirstRemainingWh: Float = -1F,
    var battLastRemainingWh: Float = -1F,
    var battFirstPercentage: Int = -1,
    var battLastPercentage: Int = -1,
    var battCycles: Int? = null,
    var initialized: Boolean = false
)
