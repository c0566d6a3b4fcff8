package com.dalrarel.sbs.models.kine

import android.util.Log
import com.dalrarel.common.utils.RxBus
import java.util.Date

/**
 * On this object, we are able to manage all the ride distance
 */

object RideDistance {

    enum class Events {
        NEW_VALUE,
    }

    var rideDistanceData = RideDistanceData()

    /**
     * We initialize all the data about the ride distance
     */
    fun reset() {
        rideDistanceData = RideDistanceData()

        RxBus.publish(Events.NEW_VALUE)
    }

    fun load(distance: Float) {
        // This sets only the total and does not call Pace, so no paces are recorded for the loaded
        // distance.
        rideDistanceData.accDistanceM = distance

        RxBus.publish(Events.NEW_VALUE)
    }

    fun addDistance(distanceInM: Float, timestampInMillis: Long) {
        rideDistanceData.lastDistanceInM = distanceInM
        rideDistanceData.accDistanceM += distanceInM
        Log.i("LOG980", "distance: " + rideDistanceData.lastDistanceInM + " - accDistance: " + rideDistanceData.accDistanceM + " - time: " + Date(timestampInMillis))
        // Pace gets the updated total before NEW_VALUE, so any pace events are published first.
        Pace.managePace(rideDistanceData.accDistanceM, timestampInMillis)

        RxBus.publish(Events.NEW_VALUE)
    }
}
