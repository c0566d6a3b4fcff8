/*
 * Holds non-null peak power, acceleration and reactiveness values for one numbered level.
 */
package com.dalrarel.sbs.persistence.db.room.entity

data class PresetModesLevelRoom (

    var level: Int,
    var peakPower: Double,
    var acceleration: Double,
    var reactiveness: Double

)
