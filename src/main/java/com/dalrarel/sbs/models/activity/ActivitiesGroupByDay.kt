/*
 * Read-only pair of a day value and its total.
 */
package com.dalrarel.sbs.models.activity

data class ActivitiesGroupByDay(
    val day: Int,
    val total: Int
)
