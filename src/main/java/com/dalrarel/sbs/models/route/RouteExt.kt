package com.dalrarel.sbs.models.route

import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.sbs.models.extensions.evaluateInRange
import com.dalrarel.sbs.models.kine.Cadence
import com.dalrarel.sbs.models.kine.KmPaces
import com.dalrarel.sbs.models.kine.MiPaces
import com.dalrarel.sbs.models.kine.RideDistance
import com.dalrarel.sbs.models.kine.RouteMotorTorque
import com.dalrarel.sbs.models.kine.RouteSpeed
import java.util.Date

/**
 * Update all metrics given the RouteInstant list
 *
 * @param timeStarting time when the route started
 * @param timeFinishing time when the route finished
 */
fun Route.updateMetrics(timeStarting: Long, timeFinishing: Long, newRideTime: Int?, realTimeRouteInstants: MutableList<RouteInstant>) {
    // Stop date
    stopDate = Date(timeFinishing)

    // Update VIN number
    if (objectVinNumber == null) {
        // VIN is set once, and only from diagnosis data that passes isValid().
        Ebike.diagnosis.diagnosisData?.let {
            if (it.isValid)
                objectVinNumber = it.vinNumber
        }
    }

    // Ride Distance
    rideDistance = RideDistance.rideDistanceData.accDistanceM.toInt()

    // Total time in seconds
    totalTime = ((timeFinishing - timeStarting) / 1000).toInt()

    // Update the max speed data
    maxSpeed = RouteSpeed.routeSpeedData.maxSpeedKmH
    maxSpeedDistance = RouteSpeed.routeSpeedData.maxSpeedDistanceM
    maxSpeedElevation = RouteSpeed.routeSpeedData.maxSpeedElevation

    // Update the pace data
    bestPaceKm = KmPaces.kmPacesData.bestKmPace?.let { (it.millis / 1000).toInt().evaluateInRange(0, 32767) }
    // Paces are whole seconds clamped to 0..32767, e.g. 305400 ms becomes 305.
    avgPaceKm = KmPaces.kmPacesData.avgKmPaceMillis?.let { (it / 1000).toInt().evaluateInRange(0, 32767) }
    bestPaceMi = MiPaces.miPacesData.bestMiPace?.let { (it.millis / 1000).toInt().evaluateInRange(0, 32767) }
    avgPaceMi = MiPaces.miPacesData.avgMiPaceMillis?.let { (it / 1000).toInt().evaluateInRange(0, 32767) }

    // Stop location
    if (realTimeRouteInstants.size >= 2) {
        // Stop location and ride time only update with at least two instants; otherwise earlier
        // values stay.
        stopLat = realTimeRouteInstants.last().la
        stopLon = realTimeRouteInstants.last().lo
        // An explicit newRideTime wins; else seconds from the last instant, e.g. 3725400 ms gives
        // 3725.
        rideTime = newRideTime ?: (realTimeRouteInstants.last().accRideTimeInMillis / 1000).toInt()
    }

    // Update cadence data
    avgCadence = Cadence.avgCadenceRPM?.toInt()
    maxCadence = Cadence.maxCadenceRPM
    maxCadenceDistance = Cadence.maxCadenceDistanceM
    maxCadenceElevation = Cadence.maxCadenceElevationM

    // Max motor support power
    maxMotor = RouteMotorTorque.maxMotor?.evaluateInRange(-99.99f, 99.99f)
    // Unlike maxMotor, torque is stored without range clamping.
    maxTorque = RouteMotorTorque.maxTorque

    // Update the battery consumptions
    batteries.clear()      // Remove any previous battery consumption data
    // Add battery consumption data
    if (RouteBatteries.realtimeRouteBattery1.initialized) {
        // Rebuilt from the live slots on every call; uninitialized slots are skipped, so slot
        // numbers 1 to 3 may have gaps.
        batteries.add(RouteBatteries.realtimeRouteBattery1.getRouteBattConsumed(1))
    }
    if (RouteBatteries.realtimeRouteBattery2.initialized) {
        batteries.add(RouteBatteries.realtimeRouteBattery2.getRouteBattConsumed(2))
    }
    if (RouteBatteries.realtimeRouteBattery3.initialized) {
        batteries.add(RouteBatteries.realtimeRouteBattery3.getRouteBattConsumed(3))
    }
}
