/*
 * Three required Int values, while PresetModesLevel stores the matching values as Double.
 */
package com.dalrarel.common.models.objects.presets

import java.io.Serializable

data class PresetsMax(val peakPower: Int, val acceleration : Int, val reactiveness : Int): Serializable
