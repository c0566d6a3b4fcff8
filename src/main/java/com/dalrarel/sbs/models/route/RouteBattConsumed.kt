/*
 * Holds battery usage figures for a route; only the two averages may be left out when constructing
 * it.
 */
package com.dalrarel.sbs.models.route

data class RouteBattConsumed(
    val consumedCapacity: Float?,
    val consumedPercentage: Int?,
    val nominalCapacity: Float?,
    val batteryCycles: Int?,
    val avgConsumptionHour: Float? = null,
    val avgConsumptionMeters: Float? = null
)
