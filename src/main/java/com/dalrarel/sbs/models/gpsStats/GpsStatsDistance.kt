/*
 * Keeps a process-wide running total, largest sample and latest sample of distances in metres, and
 * announces each addition on RxBus.
 */
package com.dalrarel.sbs.models.gpsStats

import com.dalrarel.common.utils.RxBus

object GpsStatsDistance {

    enum class Events {
        NEW_VALUE
    }

    private var accDistanceM = 0f
    private var maxDistanceM = 0f
    private var lastDistanceM = 0f

    fun addDistanceM(value: Float) {
        lastDistanceM = value
        // The maximum starts at 0, so negative samples never raise it; samples -2 then 3 give max
        // 3 and total 1.
        if(value > maxDistanceM){
            maxDistanceM = value
        }
        accDistanceM += value
        RxBus.publish(Events.NEW_VALUE)
    }

    fun getTotalDistance() = accDistanceM
    fun getLastDistance() = lastDistanceM
    fun getMaxDistance() = maxDistanceM
}
