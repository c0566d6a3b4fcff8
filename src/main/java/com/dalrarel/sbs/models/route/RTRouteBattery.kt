package com.dalrarel.sbs.models.route

// * Represents the battery information for a single record
data class RTRouteBattery(
    var battCapacityWh: Float = -1f,

    var battFirstRemainingWh: Float = -1f,
    var battLastRemainingWh: Float = -1f,
    var battFirstPercentage: Int = -1,
    var battLastPercentage: Int = -1,
    var battCycles: Int? = null,
    var initialized: Boolean = false
)
