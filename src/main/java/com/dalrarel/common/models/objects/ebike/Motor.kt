/*
 * Holds the latest motor reading and collects rider power samples. update stores the reading,
 * appends its rider watts to motorRiderWattsData when they are not null, and then publishes
 * NEW_VALUES.
 */
package com.dalrarel.common.models.objects.ebike

import com.dalrarel.common.utils.RxBus

class Motor() {
    var motorData: MotorData? = null
    var motorRiderWattsData = MotorRiderWattsData()

    fun reset() {
        motorData = null
        motorRiderWattsData = MotorRiderWattsData()
    }

    /**
     * Replaces the sample holder, which drops the collected rider watts but keeps the last motor
     * reading.
     */
    fun resetMotorRiderWatts() {
        motorRiderWattsData = MotorRiderWattsData()
    }

    enum class Events {
        DISCOVERED,
        NEW_VALUES
    }

    fun update(motorData: MotorData) {
        this.motorData = motorData
        updateMotorRiderWattsStatus(motorData.riderPowerWatts)
        RxBus.publish(Events.NEW_VALUES)
    }

    private fun updateMotorRiderWattsStatus(riderWatts: Float?){
        riderWatts?.let {
            motorRiderWattsData.values.add(it)
        }
    }
}
