/*
 * Holds the live RouteSpeedData and publishes NEW_VALUE on the RxBus after every change, so
 * listeners re-read routeSpeedData. reset() swaps in a fresh instance, while loadFromRoute() fills
 * only the max-speed fields.
 */
package com.dalrarel.sbs.models.kine

import com.dalrarel.common.models.objects.ConnectionState
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.models.route.Route

object RouteSpeed {

    enum class Events {
        NEW_VALUE
    }

    var routeSpeedData = RouteSpeedData()

    fun reset() {
        routeSpeedData = RouteSpeedData()
        RxBus.publish(Events.NEW_VALUE)
    }

    fun loadFromRoute(routeToLoad: Route) {
        routeSpeedData.maxSpeedKmH = routeToLoad.maxSpeed
        routeSpeedData.maxSpeedDistanceM = routeToLoad.maxSpeedDistance
        routeSpeedData.maxSpeedElevation = routeToLoad.maxSpeedElevation
        RxBus.publish(Events.NEW_VALUE)
    }

    fun updateSpeedMSFromGPS(speedMS: Float) {
        // GPS speed is dropped while the ebike connection is validated, so the ebike's speed takes
        // precedence.
        if (Ebike.connection.connectionData.connectionState != ConnectionState.CONNECTED_VALIDATED) {
            routeSpeedData.speedMS = speedMS
            // Multiplying by 3.6 converts m/s to km/h: 5 m/s becomes 18 km/h.
            updateSpeedKmH(speedMS * 3.6f)
            RxBus.publish(Events.NEW_VALUE)
        }
    }

    fun updateSpeedKmHFromEbike(speedKmH: Float) {
        routeSpeedData.speedMS = speedKmH / 3.6f
        updateSpeedKmH(speedKmH)
        RxBus.publish(Events.NEW_VALUE)
    }

    private fun updateSpeedKmH(speedKmH: Float) {
        routeSpeedData.speedKmH = speedKmH
    }
}
