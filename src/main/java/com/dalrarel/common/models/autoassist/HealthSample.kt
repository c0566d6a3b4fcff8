package com.dalrarel.common.models.autoassist

import com.dalrarel.common.models.ITimeComparator

/**
 * A heart-rate sample with the time it was taken
 * @property ts the time of the sample in millis
 * @property bpm the heart rate in beats per minute
 */
data class HealthSample(
    val ts: Long,
    val bpm: Double,
) : ITimeComparator {
    /**
     * ts is the time AutoAssist.addSample compares when spacing samples.
     */
    override val timeInMillis: Long get() = ts
}
