/*
 * Tracks battery use across an activity for up to three batteries, held in a single process-wide
 * object. Each sample passed to addBikeMeasureInstant updates a per-battery holder, which keeps
 * the first and the latest remaining Wh and charge. finishActivity then adds up capacity and
 * first-minus-last consumption over the holders marked initialized. reset swaps in fresh holders
 * and zeroes the totals, so readings from an earlier ride are not carried into the next.
 * loadFromActivity fills a separate list that the totals never read.
 */
package com.dalrarel.sbs.models.activity

import com.dalrarel.common.models.objects.ebike.BatteryData

object ActivityBatteries {
    var realtimeActivityBattery1 = RTActivityBattery()
    var realtimeActivityBattery2 = RTActivityBattery()
    var realtimeActivityBattery3 = RTActivityBattery()

    /**
     * These totals are written only by calculateMetrics, so they stay zero until finishActivity
     * runs.
     */
    var totalCapacityWh = 0f
    var totalConsumedWh = 0f
    var totalConsumedPct = 0f

    // Battery consumptions of an already stored activity, loaded through loadFromActivity
    var prevActivityBattsConsumed = mutableListOf<ActivityBattConsumed>()

    fun reset() {
        realtimeActivityBattery1 = RTActivityBattery()
        realtimeActivityBattery2 = RTActivityBattery()
        realtimeActivityBattery3 = RTActivityBattery()

        totalCapacityWh = 0.0f
        totalConsumedWh = 0.0f
        totalConsumedPct = 0.0f

        prevActivityBattsConsumed.clear()
    }

    /**
     * Puts together all the battery data that has been collected so far.
     */
    fun finishActivity() {
        calculateMetrics()
    }

    /**
     * Adds the battery consumptions of the given activity to the previous battery consumptions.
     */
    fun loadFromActivity(activityToLoad: Activity) {
        for (battConsumedActivity in activityToLoad.batteries) {
            prevActivityBattsConsumed.add(battConsumedActivity)
        }
    }

    fun addBikeMeasureInstant(bmi: BikeMeasureInstant) {
        println("LOG529 - addBikeMeasureInstant")
        // Battery 1 is passed even when its reading is absent; the null check in
        // updateRTActivityBattery then skips it, just as the let calls do for batteries 2 and 3.
        updateRTActivityBattery(realtimeActivityBattery1, bmi.battery1Data)
        bmi.battery2Data?.let { updateRTActivityBattery(realtimeActivityBattery2, it) }
        bmi.battery3Data?.let { updateRTActivityBattery(realtimeActivityBattery3, it) }
    }

    private fun updateRTActivityBattery(rtActivityBattery: RTActivityBattery, batteryData: BatteryData?) {
        batteryData?.let {
            // Capacity is overwritten on every sample, so the most recent nominal value is the one
            // that counts.
            rtActivityBattery.battCapacityWh = it.nominalCapacity
            // -1 marks that no first reading has been stored yet
            if (rtActivityBattery.battFirstRemainingWh == -1f) {
                rtActivityBattery.battFirstRemainingWh = it.remainingWh
                rtActivityBattery.battFirstPercentage = it.chargePercentage.toInt()
            }
            rtActivityBattery.battLastRemainingWh = it.remainingWh
            rtActivityBattery.battLastPercentage = it.chargePercentage.toInt()
            rtActivityBattery.battCycles = it.cycles
            // The initialized flag decides whether calculateMetrics and Activity.updateMetrics
            // include this battery at all.
            rtActivityBattery.initialized = true
            println("LOG529 - First remaining Wh: ${rtActivityBattery.battFirstRemainingWh}")
            println("LOG529 - Current remaining Wh: ${it.remainingWh}")
            println("LOG529 - Current charge %: ${it.chargePercentage}")
        }
    }

    private fun calculateMetrics() {
        if (realtimeActivityBattery1.initialized) {
            // Battery 1 assigns the totals and the others add to them. For example, a battery
            // going from 500 Wh at the first reading to 380 Wh at the last adds 120 Wh consumed.
            totalCapacityWh = realtimeActivityBattery1.battCapacityWh
            totalConsumedWh = realtimeActivityBattery1.battFirstRemainingWh - realtimeActivityBattery1.battLastRemainingWh
        }
        if (realtimeActivityBattery2.initialized) {
            totalCapacityWh += realtimeActivityBattery2.battCapacityWh
            totalConsumedWh += realtimeActivityBattery2.battFirstRemainingWh - realtimeActivityBattery2.battLastRemainingWh
        }
        if (realtimeActivityBattery3.initialized) {
            totalCapacityWh += realtimeActivityBattery3.battCapacityWh
            totalConsumedWh += realtimeActivityBattery3.battFirstRemainingWh - realtimeActivityBattery3.battLastRemainingWh
        }
        // Worked example: capacities of 500 and 500 Wh with 120 and 80 Wh consumed give 1000 Wh,
        // 200 Wh and 20%. A zero capacity yields 0 rather than a float division by zero.
        totalConsumedPct = if (totalCapacityWh == 0f) 0f else ((totalConsumedWh * 100.0f) / totalCapacityWh)

    }
}
