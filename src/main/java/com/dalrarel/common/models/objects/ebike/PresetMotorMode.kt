/*
 * Pairs a preset mode and display name with its list of motor-map levels.
 */
package com.dalrarel.common.models.objects.ebike

import com.dalrarel.common.models.objects.Preset

data class PresetMotorMode (
    val mode: Preset.PresetMode,
    val name: String,
    val levels: List<UIMotorMapX20>
)
