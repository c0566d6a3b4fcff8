/*
 * Holds the latest battery readings, null until updated or after reset; each update, but not
 * reset, publishes NEW_VALUES on RxBus.
 */
package com.dalrarel.common.models.objects.ebike

import com.dalrarel.common.utils.RxBus

class BatteryPrimary {
    var batteryData: BatteryData? = null

    enum class Events {
        DISCOVERED,
        NEW_VALUES
    }

    fun reset() {
        batteryData = null
    }

    fun update(batteryData: BatteryData) {
        this.batteryData = batteryData
        RxBus.publish(Events.NEW_VALUES)
    }
}
