/*
 * Turns cumulative ride distance into kilometre and mile splits. managePace notices when a new
 * whole kilometre or mile is passed, takes the chronometer time since the previous crossing as the
 * split, hands it to KmPaces or MiPaces, and stores the crossing as the next baseline. reset
 * clears both lists and markers and publishes both NEW_VALUE events.
 */
package com.dalrarel.sbs.models.kine

import android.util.Log
import com.dalrarel.common.utils.RxBus

/**
 * On this object, we are able to manage differents Paces and their variants
 */

object Pace {

    const val METERS_IN_KM = 1000f
    const val METERS_IN_MI = 1609.34f

    enum class Events {
        NEW_TARGET_PACE,
    }

    var lastMultipleForKmPace = 0
    var lastMillisKmPace = 0L

    var lastMultipleForMiPace = 0
    var lastMillisMiPace = 0L

    var targetPaceInMillis: Long? = null

    /**
     * We initialize all the data about the Paces
     */
    fun reset() {
        KmPaces.reset()
        MiPaces.reset()

        lastMultipleForKmPace = 0
        lastMillisKmPace = 0L

        lastMultipleForMiPace = 0
        lastMillisMiPace = 0L

        targetPaceInMillis = null

        RxBus.publish(KmPaces.Events.NEW_VALUE)
        RxBus.publish(MiPaces.Events.NEW_VALUE)
    }

    fun updateTargetPace(newTargetPaceInMillis: Long?) {
        targetPaceInMillis = newTargetPaceInMillis

        RxBus.publish(Events.NEW_TARGET_PACE)
    }

    fun managePace(accDistanceM: Float, timestampInMillis: Long) {
        // Truncation: 2350 m gives 2. A jump from 0 to 2100 m yields one split numbered 2 covering
        // both kilometres.
        val returnedKm = (accDistanceM / METERS_IN_KM).toInt()

        if (returnedKm > lastMultipleForKmPace) {
            // offset is the sample's age; subtracting it dates the crossing at the sample.
            // Chronometer 600000 ms, sample 2000 ms old, previous crossing 300000 gives a split of
            // 298000 ms.
            val offset = System.currentTimeMillis() - timestampInMillis
            val rideChronoTimeFilteredByOffset = RideChronometerTime.getTimeInMillis() - offset
            Log.i("LOG980", "new Pace - time: " + (rideChronoTimeFilteredByOffset - lastMillisKmPace)/1000 + " - offset: " + offset/1000)
            KmPaces.addNewPace(returnedKm, rideChronoTimeFilteredByOffset - lastMillisKmPace)
            lastMillisKmPace = rideChronoTimeFilteredByOffset
            lastMultipleForKmPace = returnedKm
        }

        val returnedMi = (accDistanceM / METERS_IN_MI).toInt()

        if (returnedMi > lastMultipleForMiPace) {
            val offset = System.currentTimeMillis() - timestampInMillis
            val rideChronoTimeFilteredByOffset = RideChronometerTime.getTimeInMillis() - offset
            MiPaces.addNewPace(returnedMi, rideChronoTimeFilteredByOffset - lastMillisMiPace)
            lastMillisMiPace = rideChronoTimeFilteredByOffset
            lastMultipleForMiPace = returnedMi
        }
    }


}
