/*
 * Groups one set of motor values; the nullable power, speed-RPM, torque and watts fields may be
 * absent, while the others are always set.
 */
package com.dalrarel.common.models.objects.ebike

data class MotorData(
    val assistLevel: Int,
    val temperatureCelsius: Int,
    val powerAmp: Float?,
    val speedKmH: Float,
    val wheelSpeedOrCadencePedalsRPM: Int?,
    val torqueMotorOrPedalPct: Int?,
    val powerMaxAmp: Float,
    val maxTorqueMotorOrPedalPct: Int,
    val motorPowerWatts: Float?,
    val riderPowerWatts: Float?,
)
