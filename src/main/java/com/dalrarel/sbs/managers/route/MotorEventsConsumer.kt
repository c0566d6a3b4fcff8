/*
 * Handles motor events while a route is playing, feeding the current speed into RouteSpeed and
 * adding a BikeMeasureInstant to RouteManager's shared list. It reads and writes RouteManager's
 * packet counter and measure list, so packets that arrive while the state is not PLAYING are
 * neither counted nor sampled.
 */
package com.dalrarel.sbs.managers.route

import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.Motor
import com.dalrarel.sbs.models.kine.RouteSpeed
import com.dalrarel.sbs.models.route.BikeMeasureInstant
import com.dalrarel.sbs.models.route.RouteState
import io.reactivex.functions.Consumer

object MotorEventsConsumer : Consumer<Motor.Events> {

    /**
     * The events argument is never read. Speed is updated only when motorData exists. Packets 3,
     * 6, 9 and so on each add one measure, for example.
     */
    override fun accept(events: Motor.Events?) {
        if (RouteManager.realTimeRouteState.state == RouteState.PLAYING) {
            // para obtener la velocidad KmH
            Ebike.motor.motorData?.let {
                RouteSpeed.updateSpeedKmHFromEbike(it.speedKmH)
            }

            // one measure every 3 packets
            RouteManager.countBikePackets += 1
            if (RouteManager.countBikePackets % 3 == 0) {
                RouteManager.bleMeasuresMutableList.add(
                    BikeMeasureInstant()
                )
            }
        }
    }

}
