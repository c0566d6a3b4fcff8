/*
 * One speed and power pair, with speed in km/h and power in percent.
 */
package com.dalrarel.common.models.objects.ebike

data class EngineMapPoint(
    val speedKmH: Int,
    val powerPercent: Int
)
