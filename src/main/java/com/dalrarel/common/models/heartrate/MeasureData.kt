package com.dalrarel.common.models.heartrate

/**
 * min 0 means no measure yet; tz holds only the five counted zones, so UNDER_MHR and OVER_MHR get
 * none.
 */
class MeasureData(
    var last: Double? = null,
    var lastTs: Long? = null,

    // Number of measures and sum of their bpm values
    var count: Int = 0,
    var acc: Double = 0.0,

    var avg: Float = 0.0f,
    var min: Float = 0.0f,
    var max: Float = 0.0f,

    // Current zone and number of measures that fell inside a training zone
    var ctz: HRZone = HRZone.UNDER_MHR,
    var acctz: Int = 0,
    var tz: List<HrTrainingZone> = listOf(
        HrTrainingZone(tt = HRZone.VERY_LIGHT),
        HrTrainingZone(tt = HRZone.LIGHT),
        HrTrainingZone(tt = HRZone.MODERATE),
        HrTrainingZone(tt = HRZone.HARD),
        HrTrainingZone(tt = HRZone.MAXIMUM),
    )
)
