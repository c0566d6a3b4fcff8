/*
 * Pairs a list of processed activities with a separately held total; both fields are mutable.
 */
package com.dalrarel.sbs.models.activity

data class Activities(
    var listActivities: List<ActivityProcessed>,
    var total: Int
)
