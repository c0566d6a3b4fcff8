/*
 * Pairs a mutable list of ActivityMap points with a separately stored total Int.
 */
package com.dalrarel.sbs.models.route

data class ActivitiesForMap(
    var activities: MutableList<ActivityMap>,
    var total: Int
)
