package com.dalrarel.common.models.device

/**
 * Device orientation angles (azimuth, pitch, roll)
 */
data class DeviceOrientationEvent(
    val azimuth: Float,
    val pitch: Float,
    val roll: Float
)
