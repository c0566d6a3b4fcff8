/*
 * Carries one ebike reading; trip and accelerometer values are optional and can be set after
 * construction.
 */
package com.dalrarel.common.models.objects.ebike

data class EbmData(
    val odometry: Long,
    val autonomy: Float,
    val lights: Boolean,
    val status: Int,
    var trip: Trip? = null,
    var accelerometerY: Int? = null,
    var accelerometerZ: Int? = null,
)
