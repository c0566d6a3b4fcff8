/*
 * Pairs a Preset.PresetMode with an optional name and an optional, mutable list of levels.
 */
package com.dalrarel.common.models.objects.presets

import com.dalrarel.common.models.objects.Preset
import java.io.Serializable

data class PresetsMode(val mode : Preset.PresetMode, val name : String? = null, val levels : MutableList<PresetModesLevel>? = null): Serializable
