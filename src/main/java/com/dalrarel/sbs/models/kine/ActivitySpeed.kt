/*
 * Holds current, maximum and average speed in one shared ActivitySpeedData and announces changes
 * on RxBus as NEW_VALUE. Speed arrives from GPS in m/s or from the e-bike in km/h, and each source
 * fills both units. GPS input is dropped while the e-bike connection is CONNECTED_VALIDATED, so
 * the bike's reading wins.
 */
package com.dalrarel.sbs.models.kine

import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.models.activity.Activity

object ActivitySpeed {

    //////
    //////    MODEL
    //////
    var activitySpeedData = ActivitySpeedData()

    /////
    /////  INTERFACE
    /////
    enum class Events {
        NEW_VALUE
    }

    //////
    //////  LOGIC
    //////
    fun reset() {

        // A new object replaces the old one, so anyone holding the previous reference keeps its
        // stale values.
        activitySpeedData = ActivitySpeedData()

        RxBus.publish(Events.NEW_VALUE)
    }

    fun loadFromActivity(activityToLoad: Activity) {

        activityToLoad.run {
            // Only the maxima and the FIT fields are restored; current and average speed keep
            // their values.
            activitySpeedData.maxSpeedKmH = maxSpeed
            activitySpeedData.maxSpeedDistanceM = maxSpeedDistance
            activitySpeedData.maxSpeedElevation = maxSpeedElevation
        }

        RxBus.publish(Events.NEW_VALUE)
    }

    fun updateSpeedMSFromGPS(speedMS: Float) {

        // only if the Ebike isn't CONNECTED_VALIDATED will GPS data be used
        if (Ebike.connection.connectionData.connectionState != ConnectionState.CONNECTED_VALIDATED) {

            activitySpeedData.speedMS = speedMS
            // Converts m/s to km/h, e.g. 5 m/s becomes 18 km/h.
            updateSpeedKmH(speedMS * 3.6f)

            RxBus.publish(Events.NEW_VALUE)
        }
    }

    fun updateSpeedKmHFromEbike(speedKmH: Float) {

        activitySpeedData.speedMS = speedKmH / 3.6f
        updateSpeedKmH(speedKmH)

        RxBus.publish(Events.NEW_VALUE)
    }

    fun updateAverageSpeed(speedKmH: Float) {

        activitySpeedData.avgSpeedKmH = speedKmH

        RxBus.publish(Events.NEW_VALUE)
    }

    private fun updateSpeedKmH(speedKmH: Float) {
        activitySpeedData.speedKmH = speedKmH

        // not publish event
    }
}
