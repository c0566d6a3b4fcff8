/*
 * Converts a motor assist level between the UI model and EngineMapX20 in both directions.
 * mapToEngineMap unwraps each of the three tuning values into an X20Value holding its value and
 * maxValue, and gathers the three per-value editable flags into one PresetsEditable.
 * mapFromEngineMap rebuilds the UI model from an engine map, giving every value a minimum of 0.
 */
package com.dalrarel.common.models.objects.ebike

import com.dalrarel.common.models.objects.presets.PresetsEditable

data class UIMotorMapX20(
    val levelNumber: Int,
    val editable: Boolean,
    val peakPowerMotor: UIMotorMapValue,
    val acceleration: UIMotorMapValue,
    val responsiveness: UIMotorMapValue,
    val maxSpeedAssist: Int = 25
) {
    fun mapToEngineMap(): EngineMapX20 {
        return EngineMapX20(
            levelNumber,
            editable,
            X20Value(peakPowerMotor.value, peakPowerMotor.maxValue),
            X20Value(acceleration.value, acceleration.maxValue),
            X20Value(responsiveness.value, responsiveness.maxValue),
            maxSpeedAssist,
            PresetsEditable(peakPowerMotor.editable,
                acceleration.editable,
                responsiveness.editable)
        )
    }
    companion object {
        /**
         * The map's mapNumber becomes levelNumber. All three values take the map-level editable
         * flag instead of separate per-value flags.
         */
        fun mapFromEngineMap(original: EngineMapX20): UIMotorMapX20 {
            return UIMotorMapX20(
                original.mapNumber,
                original.editable,
                UIMotorMapValue.mapFromX20Value(original.peakPowerMotor,
                    minValue = 0, editable = original.editable),
                UIMotorMapValue.mapFromX20Value(original.acceleration,
                    minValue = 0, editable = original.editable),
                UIMotorMapValue.mapFromX20Value(original.responsiveness,
                    minValue = 0, editable = original.editable),
                original.maxSpeedAssist,
            )
        }
    }
}
