package com.dalrarel.sbs.models.route

import com.dalrarel.common.models.objects.ebike.BatteryData

object RouteBatteries {
    var realtimeRouteBattery1: RTRouteBattery = RTRouteBattery()
    var realtimeRouteBattery2: RTRouteBattery = RTRouteBattery()
    var realtimeRouteBattery3: RTRouteBattery = RTRouteBattery()

    var totalCapacityWh: Float = 0f         // Battery capacity for the entire route
    var totalConsumedWh: Float = 0f         // Battery consumed for the entire route
    var totalConsumedPct: Float = 0f        // Battery consumed for the entire route as a %
    var prevRouteBattsConsumed: MutableList<RouteBattConsumed> = mutableListOf()       // If recovering a ride the list of previously consumed batteries for the route

    /**
     * New RTRouteBattery objects restart first-reading capture for the next route.
     */
    fun reset() {
        realtimeRouteBattery1 = RTRouteBattery()
        realtimeRouteBattery2 = RTRouteBattery()
        realtimeRouteBattery3 = RTRouteBattery()

        totalCapacityWh = 0f
        totalConsumedWh = 0f
        totalConsumedPct = 0f
        prevRouteBattsConsumed.clear()
    }

    fun finishRoute() {
        // Calculate final metrics
        calculateMetrics()
    }

    /**
     * Appends without clearing, so call after reset() to avoid duplicate entries.
     */
    fun loadFromRoute(routeToLoad: Route) {
        routeToLoad.batteries.forEach {
            prevRouteBattsConsumed.add(it)
        }
    }

    fun addBikeMeasureInstant(bmi: BikeMeasureInstant) {
        println("LOG529 - addBikeMeasureInstant")

        // A null reading leaves that slot untouched, and uninitialized if it was never seen.
        updateRTRouteBattery(realtimeRouteBattery1, bmi.battery1Data)
        bmi.battery2Data?.let { updateRTRouteBattery(realtimeRouteBattery2, it) }
        bmi.battery3Data?.let { updateRTRouteBattery(realtimeRouteBattery3, it) }
    }

    /**
     * Calcular la información agregada sobre la batería
     */
    private fun calculateMetrics() {
        if (realtimeRouteBattery1.initialized) {
            totalCapacityWh = realtimeRouteBattery1.battCapacityWh
            // Battery 1 assigns rather than adds, giving the base that batteries 2 and 3 add to;
            // consumed is first minus last remaining, e.g. 400 - 350 = 50 Wh.
            totalConsumedWh = realtimeRouteBattery1.battFirstRemainingWh - realtimeRouteBattery1.battLastRemainingWh
        }
        if (realtimeRouteBattery2.initialized) {
            totalCapacityWh += realtimeRouteBattery2.battCapacityWh
            totalConsumedWh += realtimeRouteBattery2.battFirstRemainingWh - realtimeRouteBattery2.battLastRemainingWh
        }
        if (realtimeRouteBattery3.initialized) {
            totalCapacityWh += realtimeRouteBattery3.battCapacityWh
            totalConsumedWh += realtimeRouteBattery3.battFirstRemainingWh - realtimeRouteBattery3.battLastRemainingWh
        }

        // Guards the division when no battery reported; e.g. 50 Wh consumed of 500 Wh gives 10%.
        totalConsumedPct = if (totalCapacityWh == 0f) {
            0f
        } else {
            (totalConsumedWh * 100) / totalCapacityWh
        }
    }

    /**
     * Actualizar los datos de cada batería a partir de los datos del dispositivo
     *
     * @param rtRouteBattery battery being updated
     * @param batteryData data read from the device
     */
    private fun updateRTRouteBattery(rtRouteBattery: RTRouteBattery, batteryData: BatteryData?) {
        batteryData?.let {
            // Actualizar los parámetros del consumo
            rtRouteBattery.battCapacityWh = batteryData.nominalCapacity
            // -1 marks a slot with no reading yet, so only the first non-null reading sets the
            // starting Wh and percentage; later readings move only the last values.
            if (rtRouteBattery.battFirstRemainingWh == -1f) {
                rtRouteBattery.battFirstRemainingWh = batteryData.remainingWh
                rtRouteBattery.battFirstPercentage = batteryData.chargePercentage.toInt()
            }
            rtRouteBattery.battLastRemainingWh = batteryData.remainingWh
            rtRouteBattery.battLastPercentage = batteryData.chargePercentage.toInt()
            rtRouteBattery.battCycles = batteryData.cycles
            rtRouteBattery.initialized = true

            println("LOG529 - First remaining Wh: ${rtRouteBattery.battFirstRemainingWh}")
            println("LOG529 - Current remaining Wh: ${batteryData.remainingWh}")
            println("LOG529 - Current charge %: ${batteryData.chargePercentage}")
        }
    }
}
