/*
 * Immutable pair holding an Int day and its Int total.
 */
package com.dalrarel.sbs.models.route

data class ActivitiesGroupByDay(
    val day: Int,
    val total: Int
)
