/*
 * Holds one X20-type engine map: three X20Value settings and a speed-assist limit that defaults to
 * 25, with optional edit permissions.
 */
package com.dalrarel.common.models.objects.ebike

import com.dalrarel.common.models.objects.presets.PresetsEditable

data class EngineMapX20(
    override val mapNumber: Int,
    override val editable: Boolean,
    var peakPowerMotor: X20Value,
    var acceleration: X20Value,
    var responsiveness: X20Value,
    var maxSpeedAssist: Int = 25,
    var configEditable : PresetsEditable? = null
) : IEngineMapData
