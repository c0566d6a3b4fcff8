/*
 * Holds second-battery readings and is never null: reset restores defaults with turnOn false, and
 * only update publishes NEW_VALUES on RxBus.
 */
package com.dalrarel.common.models.objects.ebike

import com.dalrarel.common.utils.RxBus

class BatterySecondary {

    var batteryData = BatteryData(turnOn = false)

    enum class Events {
        NEW_VALUES
    }

    fun reset() {
        batteryData = BatteryData(turnOn = false)
    }

    fun update(batteryData: BatteryData) {
        this.batteryData = batteryData
        RxBus.publish(Events.NEW_VALUES)
    }

}
