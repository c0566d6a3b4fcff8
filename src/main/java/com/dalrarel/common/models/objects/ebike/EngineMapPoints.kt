/*
 * Engine map made of speed and power points; a list holding only these is classed OTHERS.
 */
package com.dalrarel.common.models.objects.ebike

data class EngineMapPoints(
    override var mapNumber: Int,
    override val editable: Boolean,
    var speedPoints: List<EngineMapPoint> = mutableListOf(),
) : IEngineMapData
