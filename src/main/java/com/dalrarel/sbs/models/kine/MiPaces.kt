/*
 * Records mile splits and keeps a best split and average over all of them. addNewPace appends a
 * split, rescans the whole list, then publishes NEW_VALUE so listeners can read miPacesData; reset
 * swaps in an empty MiPacesData without publishing.
 */
package com.dalrarel.sbs.models.kine

import android.util.Log
import com.dalrarel.common.utils.RxBus

/**
 * On this object, we are able to manage differents MiPace and their variants
 */

object MiPaces {

    enum class Events {
        NEW_VALUE,
    }

    var miPacesData: MiPacesData = MiPacesData()

    /**
     * We initialize all the data about the MiPaces
     */
    fun reset() {
        miPacesData = MiPacesData()
    }

    fun addNewPace(miNumber: Int, millis: Long) {
        val miPace = MiPace(miNumber, millis)
        miPacesData.list.add(miPace);

        updateAvgAndBest()
        Log.d("BIKE_MON",  "MiPaces addNewPace, launch NEW_VALUE" )
        RxBus.publish(Events.NEW_VALUE)
    }

    private fun updateAvgAndBest() {
        var bestTimeInMillis = Long.MAX_VALUE
        var bestPace: MiPace? = null
        var acc = 0L
        val num = miPacesData.list.size

        miPacesData.list.forEach {
            if (it.millis < bestTimeInMillis) {
                bestTimeInMillis = it.millis
                bestPace = it
            }

            acc += it.millis
        }

        miPacesData.bestMiPace = bestPace

        if (num > 0) {
            // Integer division truncates, so splits of 400000 and 400001 ms average to 400000.
            // With an empty list the previous average is kept.
            miPacesData.avgMiPaceMillis = acc / num
        }
    }
}
