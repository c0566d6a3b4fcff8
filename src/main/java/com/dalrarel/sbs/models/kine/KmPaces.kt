/*
 * Collects per-kilometre paces in shared state. Each addNewPace appends a KmPace, recomputes best
 * and average over the whole list, and publishes NEW_VALUE on RxBus. Every tenth addition also
 * publishes TEN_KMS.
 */
package com.dalrarel.sbs.models.kine

import android.util.Log
import com.dalrarel.common.utils.RxBus

object KmPaces {

    private const val NUMBER_OF_KMS_TO_SYNC_OBJECT_DATA_VALUES = 10

    //////
    //////    MODEL
    //////
    var kmPacesData = KmPacesData()
    var count: Int = 0

    /////
    /////  INTERFACE
    /////
    enum class Events {
        NEW_VALUE,
        TEN_KMS
    }

    //////
    //////  LOGIC
    //////
    fun reset() {
        kmPacesData = KmPacesData()
        count = 0
    }

    fun addNewPace(kmNumber: Int, millis: Long) {

        kmPacesData.list.add(KmPace(kmNumber, millis))

        updateAvgAndBest()

        Log.d("BIKE_MON","KmPaces addNewPace, launch NEW_VALUE")

        RxBus.publish(Events.NEW_VALUE)

        count += 1
        // notify every 10 kms
        if(count % NUMBER_OF_KMS_TO_SYNC_OBJECT_DATA_VALUES == 0) {
            RxBus.publish(Events.TEN_KMS)
        }
    }

    private fun updateAvgAndBest() {

        val numberOfItems = kmPacesData.list.size
        var minValue: Long = Long.MAX_VALUE

        var bestKmPace: KmPace? = null
        var totalTime = 0L

        kmPacesData.list.forEach { actKmPace ->
            if (actKmPace.millis < minValue) {
                minValue = actKmPace.millis
                bestKmPace = actKmPace
            }
            totalTime += actKmPace.millis
        }
        kmPacesData.bestKmPace = bestKmPace
        if(numberOfItems > 0)
            // Integer division truncates, e.g. 300000 and 300001 ms average to 300000.
            kmPacesData.avgKmPaceMillis = totalTime / numberOfItems
    }
}
