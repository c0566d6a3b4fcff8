/*
 * Engine map with a single power percentage, which defaults to 0; a list holding only these is
 * classed X35.
 */
package com.dalrarel.common.models.objects.ebike

data class EngineMapValue(
    override val mapNumber: Int,
    override val editable: Boolean,
    var powerPercentage: Int = 0,
) : IEngineMapData
