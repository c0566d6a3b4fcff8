/*
 * Moshi model for one preset mode level; unlike ObjectModelDTO, no field here is nullable or
 * defaulted.
 */
package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

data class ObjectPresetModesLevelDTO(
    @Json(name = "level")
    val level: Int,
    @Json(name = "peak_power")
    val peakPower: Double,
    @Json(name = "acceleration")
    val acceleration: Double,
    @Json(name = "reactiveness")
    val reactiveness: Double
)
