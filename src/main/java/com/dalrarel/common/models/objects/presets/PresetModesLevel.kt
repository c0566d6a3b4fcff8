/*
 * Immutable, serializable record of one numbered level's three values, each stored as Double.
 */
package com.dalrarel.common.models.objects.presets

import java.io.Serializable

data class PresetModesLevel(
    val level: Int,
    val peakPower: Double,
    val acceleration: Double,
    val reactiveness: Double
): Serializable
