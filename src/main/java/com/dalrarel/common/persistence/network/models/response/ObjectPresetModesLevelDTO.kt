package com.dalrarel.common.persistence.network.models.response

import com.squareup.moshi.Json

/**
 * All four values are non-nullable with no defaults, unlike the nullable parent DTOs.
 */
data class ObjectPresetModesLevelDTO(
    @field:Json(name = "level")
    val level: Int,
    @field:Json(name = "peak_power")
    val peakPower: Double,
    @field:Json(name = "acceleration")
    val acceleration: Double,
    @field:Json(name = "reactiveness")
    val reactiveness: Double
)
