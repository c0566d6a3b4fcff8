/*
 * Common contract for engine map entries: a map number and an editability flag.
 */
package com.dalrarel.common.models.objects.ebike

interface IEngineMapData {
    val mapNumber: Int
    val editable: Boolean
}
