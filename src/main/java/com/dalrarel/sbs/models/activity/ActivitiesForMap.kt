/*
 * Pairs map-ready activities with a separately held total; both fields are mutable.
 */
package com.dalrarel.sbs.models.activity

data class ActivitiesForMap(
    var activities: List<ActivityMap>,
    var total: Int
)
