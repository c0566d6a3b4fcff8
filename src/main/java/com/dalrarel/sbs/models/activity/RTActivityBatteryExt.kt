/*
 * Computes one battery's consumption as first minus last remaining readings, both in Wh and
 * percentage, then adds any consumption already recorded in ActivityBatteries under the same
 * battery number.
 */
package com.dalrarel.sbs.models.activity

// Consumption of this battery, including what was already consumed under the same battery number before
fun RTActivityBattery.getActivityBattConsumed(battNumber: Int): ActivityBattConsumed {
    var battConsumedWh = this.battFirstRemainingWh - this.battLastRemainingWh
    var battConsumedPerc = this.battFirstPercentage - this.battLastPercentage
    val battCapacityWh = this.battCapacityWh
    val battCycles = this.battCycles
    // battNumber is one-based: with two stored entries, battNumber 2 reads index 1, while
    // battNumber 3 yields null and adds nothing.
    val activityBattConsumed = if (ActivityBatteries.prevActivityBattsConsumed.size >= battNumber)
        ActivityBatteries.prevActivityBattsConsumed[battNumber - 1] else null
    activityBattConsumed?.consumedCapacity?.let { battConsumedWh += it }
    activityBattConsumed?.consumedPercentage?.let { battConsumedPerc += it }
    println("LOG529 - Batt $battNumber: $battConsumedWh  $battConsumedPerc $battCapacityWh")

    return ActivityBattConsumed(
        battConsumedWh,
        battConsumedPerc,
        battCapacityWh,
        battCycles)
}
