/*
 * Keeps the latest location in a shared singleton and publishes NEW_LOCATION on RxBus for each set
 * or reset; it also publishes FIRST_LOCATION_AFTER_CONNECTION once, for the first location set
 * while Ebike.connection reports connected.
 */
package com.dalrarel.sbs.models.location

import android.util.Log
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.utils.RxBus

object NewLocation {

    enum class Events {
        NEW_LOCATION,
        FIRST_LOCATION_AFTER_CONNECTION
    }

    var locationData: LocationData? = null

    var lastLocationWasWithConnection = false

    fun reset() {
        locationData = null
        RxBus.publish(Events.NEW_LOCATION)
    }

    fun setLocation(locationData: LocationData) {
        Log.i("LOG608", "NewLocation.setLocation()")
        this.locationData = locationData
       RxBus.publish(Events.NEW_LOCATION)
        // The flag clears whenever a location arrives without a connection, so the next connected
        // location fires the event again.
        if (Ebike.connection.isConnected) {
            if (!lastLocationWasWithConnection) {
              RxBus.publish(Events.FIRST_LOCATION_AFTER_CONNECTION)
                lastLocationWasWithConnection = true
            }
        } else {
            lastLocationWasWithConnection = false
        }
    }
}
