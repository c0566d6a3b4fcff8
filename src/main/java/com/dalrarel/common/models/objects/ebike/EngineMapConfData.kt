/*
 * Wraps a list of engine maps and classifies it by the concrete map type that all of its elements
 * share.
 */
package com.dalrarel.common.models.objects.ebike

class EngineMapConfData(
    var dataMaps: MutableList<IEngineMapData> = mutableListOf(),
) {

    /**
     * Returns the same list typed as List<T> when every element is T, else null; an empty list
     * passes the check and is returned.
     */
    inline fun <reified T> getTypeOfDataMaps(): List<T>? =
        if (dataMaps.all { it is T }) dataMaps as MutableList<T> else null

    /**
     * A mixed list, or an empty one, gives UNKNOWN.
     */
    val type: TypeMaps get() {
        return when {
            dataMaps.isEmpty() -> TypeMaps.UNKNOWN
            dataMaps.all { it is EngineMapPoints } -> TypeMaps.OTHERS
            dataMaps.all { it is EngineMapValue } -> TypeMaps.X35
            dataMaps.all { it is EngineMapX20 } -> TypeMaps.X20
            else -> TypeMaps.UNKNOWN
        }
    }

    /**
     * True when no map is editable; an empty list also counts, since 0 equals 0.
     */
    val isOnlyRead: Boolean get() = dataMaps.count { !it.editable } == mapsSize

    val mapsSize: Int
        get() = dataMaps.size

}
