/*
 * Computes one battery's consumption over a route as the drop from its first to its last recorded
 * Wh and percentage, plus any stored previous-route consumption for that battery.
 */
package com.dalrarel.sbs.models.route

fun RTRouteBattery.getRouteBattConsumed(battNumber: Int): RouteBattConsumed {

    // For example, 500 Wh first and 420 Wh last gives 80 Wh.
    var battConsumedWh = this.battFirstRemainingWh - this.battLastRemainingWh
    var battConsumedPercentage: Int = this.battFirstPercentage - this.battLastPercentage
    val battCapacityWh = this.battCapacityWh
    val battCycles = this.battCycles

    // Add what this battery already consumed in the previous route, if known
    val prevRouteBattConsumed = if (RouteBatteries.prevRouteBattsConsumed.size >= battNumber)
        // battNumber is 1-based; a shorter list yields null.
        RouteBatteries.prevRouteBattsConsumed[battNumber - 1] else null
    if (prevRouteBattConsumed != null) {
        prevRouteBattConsumed.consumedCapacity?.let { battConsumedWh += it.toFloat() }
        prevRouteBattConsumed.consumedPercentage?.let { battConsumedPercentage += it.toInt() }
    }

    println("LOG529 - Batt $battNumber: $battConsumedWh  $battConsumedPercentage $battCapacityWh")

    return RouteBattConsumed(battConsumedWh, battConsumedPercentage, battCapacityWh, battCycles)
}
