/*
 * Builds ActivityMap values from untyped positional arrays in which numbers arrive as Double.
 */
package com.dalrarel.sbs.persistence.network.mappers

import com.dalrarel.sbs.models.activity.ActivityMap

object ActivityMapMapper {

    /**
     * Indexes 0 and 4 are truncated to Int, and index 3 may be null. For example, [12.0, 45.1,
     * 9.3, null, 3.0] gives ActivityMap(12, 45.1, 9.3, null, 3). A wrong type or a shorter array
     * throws.
     */
    fun dtoToModel(arrayActivities: ArrayList<*>): ActivityMap {
        return ActivityMap((arrayActivities[0] as Double).toInt(), arrayActivities[1] as Double, arrayActivities[2] as Double,
            arrayActivities[3] as String?, (arrayActivities[4] as Double).toInt())
    }

    /**
     * Every element must be an ArrayList, or the cast throws. Output order follows the input.
     */
    fun dtoListToModelList(routesForMapList: Array<out Any?>): List<ActivityMap> =
        routesForMapList.map { dtoToModel(it as ArrayList<*>) }.toList()

}
