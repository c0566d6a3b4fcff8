/*
 * Pairs a mutable list of ActivityProcessed with a separately stored total, not derived from the
 * list size.
 */
package com.dalrarel.sbs.models.route

data class Activities(
    var listActivities: MutableList<ActivityProcessed>,
    var total: Int
)
