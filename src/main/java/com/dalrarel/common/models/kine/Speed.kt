/*
 * Holds the single current speed reading and publishes NEW_VALUE on RxBus after each change. Ebike
 * readings always replace it, while GPS readings and GPS loss apply only when the ebike connection
 * is not CONNECTED_VALIDATED.
 */
package com.dalrarel.common.models.kine

import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.utils.RxBus

object Speed {
    enum class Events {
        NEW_VALUE
    }

    var speedData = SpeedData(0f, validData = false)

    fun reset() {
        speedData = SpeedData(0f, validData = false)
        RxBus.publish(Events.NEW_VALUE)
    }

    fun updateSpeedMSFromGPS(speedMS: Float) {
        // A validated ebike connection takes priority, so GPS readings are ignored while it lasts.
        if (Ebike.connection.connectionData.connectionState != ConnectionState.CONNECTED_VALIDATED) {
            speedData = SpeedData(speedMS, validData = true)
            RxBus.publish(Events.NEW_VALUE)
        }
    }
    fun updateSpeedKmHFromEbike(speedKmH: Float) {
        // Converts km/h to m/s, so 18 km/h becomes 5 m/s.
        speedData = SpeedData(speedKmH / 3.6f, validData = true)
        RxBus.publish(Events.NEW_VALUE)
    }

    fun updateSpeedMSFromGPSNoValidData() {
        if (Ebike.connection.connectionData.connectionState != ConnectionState.CONNECTED_VALIDATED) {
            speedData = SpeedData(0f, validData = false)
            RxBus.publish(Events.NEW_VALUE)
        }
    }
}
