/*
 * Accumulates cadence statistics in shared state. newCadence adds each sample to a running sum and
 * count to derive the average. It also tracks the maximum together with the ride distance and
 * altitude where that maximum occurred. reset clears everything, while loadFromActivity restores
 * average and maximum but leaves sum and count as they are.
 */
package com.dalrarel.sbs.models.kine

import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.models.activity.LocationInstant

object Cadence {

    var avgCadenceRPM: Float? = null
    var sumCadence: Int = 0
    var countCadences: Int = 0
    var maxCadenceRPM: Int? = null
    // data associated to FIT file
    var maxCadenceDistanceM: Int? = null
    var maxCadenceElevationM: Float? = null

    fun reset() {
        avgCadenceRPM = null
        sumCadence = 0
        countCadences = 0
        maxCadenceRPM = null
        // data associated to FIT file
        maxCadenceDistanceM = null
        maxCadenceElevationM = null
    }

    fun loadFromActivity(activityToLoad: Activity) {

        avgCadenceRPM = activityToLoad.avgCadence?.toFloat()
        maxCadenceRPM = activityToLoad.maxCadence
        maxCadenceDistanceM = activityToLoad.maxCadenceDistance
        maxCadenceElevationM = activityToLoad.maxCadenceElevation
    }

    fun newCadence(newValue: Int, lastLocationInstant: LocationInstant?) {

        var lastAltitude: Float? = null
        // Altitude is taken only when the last fix reports one; otherwise a new maximum is stored
        // with null elevation.
        if (lastLocationInstant?.locationData?.hasAltitude == true) {
            lastAltitude = lastLocationInstant.locationData?.altitude
        }

        sumCadence += newValue
        countCadences += 1
        // Averages in floating point, e.g. samples 80 and 85 give 165 / 2 = 82.5.
        avgCadenceRPM = (sumCadence * 1.0 / countCadences).toFloat()

        maxCadenceRPM = if (maxCadenceRPM == null) {

            maxCadenceDistanceM = RideDistance.rideDistanceData.accDistanceM.toInt()
            maxCadenceElevationM = lastAltitude
            newValue

        } else {
            // Strictly greater, so a tie keeps the distance and elevation of the earlier
            // occurrence.
            if (newValue > maxCadenceRPM!!) {

                maxCadenceDistanceM = RideDistance.rideDistanceData.accDistanceM.toInt()
                maxCadenceElevationM = lastAltitude
                newValue

            } else
                maxCadenceRPM
        }
    }
}
