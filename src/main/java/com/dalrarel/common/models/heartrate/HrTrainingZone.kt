/*
 * Per-zone tally that Pulsometer updates: the zone tt, its count cz and its percentage pz.
 */
package com.dalrarel.common.models.heartrate

class HrTrainingZone(
    var tt: HRZone,
    var cz: Int = 0,
    var pz: Float = 0.0f
)
