/*
 * Builds one RouteInstant record from a location sample, an optional bike measurement, app and
 * phone state, and the best heart-rate entry. Location fields are always set through the
 * constructor. App background state, phone battery and every bike-derived field are written
 * afterwards, and only when their source is non-null. Some values come from shared singletons
 * rather than the arguments: accumulated distance from RideDistance, unresolved errors from
 * Ebike.ebm, and used watt-hours from RouteBatteries.
 */
package com.dalrarel.sbs.managers.route

import android.util.Log
import com.dalrarel.common.domain.managers.configuration.AppConfigurationManager
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.sbs.models.extensions.evaluateInRange
import com.dalrarel.sbs.models.kine.RideDistance
import com.dalrarel.sbs.models.route.AppInstant
import com.dalrarel.sbs.models.route.BikeMeasureInstant
import com.dalrarel.sbs.models.route.LocationInstant
import com.dalrarel.sbs.models.route.MobileInstant
import com.dalrarel.sbs.models.route.RouteBatteries
import com.dalrarel.sbs.models.route.RouteInstant
import com.dalrarel.sbs.models.route.RouteInstantBatt
import kotlin.math.roundToInt

/**
 * Method to create a route instant
 */
fun RouteManager.createRouteInstant(
    locationInstant: LocationInstant, bikeMeasureInstant: BikeMeasureInstant?,
    appInstant: AppInstant, mobileInstant: MobileInstant, bestHrMeasure: MutableMap.MutableEntry<Long, Double>?
): RouteInstant {

    // These debug logs query Pulsometer directly, but the stored heart rate comes only from the
    // bestHrMeasure argument, so the two can differ.
    Log.d("RouteInstCrea", "Pulsometer.getMeasureDataIfConnected()?.last?.toInt() -> ${Pulsometer.getMeasureDataIfConnected()?.last?.toInt()}")
    // This checks speed for null the same way spKmH does below: a speed of 5 becomes 18 after the
    // 3.6 factor, and a null speed stays null.
    Log.d("RouteInstCrea", "if (locationInstant.locationData.hasSpeed) locationInstant.locationData.speed * 3.6f else null -> ${if (locationInstant.locationData.speed != null) locationInstant.locationData.speed!! * 3.6f else null}")
    // Index is always 0 here. Distance rounds the shared accumulated metres, so 1234.5 becomes
    // 1235. Altitude and accuracy are null unless their has-flags are set. Heart rate is
    // truncated, so 142.8 becomes 142. The se field is a pipe-separated text summary of motor,
    // slope, temperature, trip and minimum-distance values.
    val routeInstant = RouteInstant(
        seconds = locationInstant.accTimeInMillis,
        index = 0,
        ts = locationInstant.locationData.time,
        lat = locationInstant.locationData.latitude,
        lon = locationInstant.locationData.longitude,
        spKmH = locationInstant.locationData.speed?.times(3.6f),
        distance = RideDistance.rideDistanceData.accDistanceM.roundToInt(),
        altitude = if (locationInstant.locationData.hasAltitude) locationInstant.locationData.altitude else null,
        accuracy = if (locationInstant.locationData.hasAccuracyH) locationInstant.locationData.accuracyH else null,
        se = " --------- X20 --------  | " +
                " Torque: ${bikeMeasureInstant?.motorData?.torqueMotorOrPedalPct} | " +
                " Torque Max: ${bikeMeasureInstant?.motorData?.maxTorqueMotorOrPedalPct} | " +
                " Slope Y: ${bikeMeasureInstant?.ebmData?.accelerometerY} | " +
                " Slope Z: ${bikeMeasureInstant?.ebmData?.accelerometerZ} | " +
                " Motor Power W: ${bikeMeasureInstant?.motorData?.motorPowerWatts} | " +
                " Temp MOS: ${bikeMeasureInstant?.battery1Data?.temperatureMos} | " +
                " Trip odometry: ${bikeMeasureInstant?.ebmData?.trip?.odometry} | " +
                " Trip autonomy: ${bikeMeasureInstant?.ebmData?.trip?.autonomy} | " +
                " --------- DEFAULT --------  | " +
                " Step : ${locationInstant.lastDistanceM.toInt()} m | " +
                " Default Activity Min Distance : 20.0" + " m |" +
                " Activity Min Distance: ${AppConfigurationManager.getDefaultActivityMinDistance()}" + " m |" +
                " Object Model Min Distance : ${Ebike.objectModel.getModel()?.objectModel?.objectType?.activityMinDistance?.toFloat()} m  ",

        heartRate = bestHrMeasure?.value?.toInt()
    )

    // Stores the enum name as text, and only when a background state is known.
    appInstant.appBackgroundState?.let { routeInstant.ab = it.name }// ab = app in background
    // The percentage is converted with toInt; when it is null, mb keeps RouteInstant's default.
    mobileInstant.mobileBatteryPercentage?.let { routeInstant.mb = it.toInt() }// mb = mobile battery percentage

    // Every field below is written only when a bike measurement exists; without one, those fields
    // stay at their defaults.
    bikeMeasureInstant?.let { bmi ->
        routeInstant.apply {
            routeInstant.tsFromBikeMeasure = bmi.timestampDevice
            routeInstant.vinNumber = bmi.vinNumber
            bmi.ebmData?.let { ebm ->
                routeInstant.odometryM = ebm.odometry
                // The autonomy is truncated to an Int, then passed through evaluateInRange with
                // bounds 0 and Int.MAX_VALUE.
                routeInstant.or = ebm.autonomy.toInt().evaluateInRange(0, Int.MAX_VALUE) // or = odometro residuo
                // The errors come from the shared Ebike.ebm session state, not from bmi. They are
                // joined with commas, and an empty set gives null rather than an empty string.
                routeInstant.oe = if (Ebike.ebm.ebmStatus.unresolvedErrorsInSession.size > 0) Ebike.ebm.ebmStatus.unresolvedErrorsInSession.joinToString(separator = ",") else null //oe = unresolved errors in session
            }
            bmi.motorData?.let { cb ->
                val actualLevel = cb.assistLevel
                // Level and speed are read once, and the same values feed wp, al and sp.
                val actualSpeedMSec = cb.speedKmH

                routeInstant.cp = cb.wheelSpeedOrCadencePedalsRPM
                routeInstant.mt = cb.torqueMotorOrPedalPct.takeIf { it != 0 } // a torque of 0 is stored as null
                routeInstant.tt = cb.maxTorqueMotorOrPedalPct
                routeInstant.mw = cb.motorPowerWatts?.toInt()

                Log.i("LOG644", "createRouteInstant")
                // wp is set only when an engine maps configuration is present; otherwise it keeps
                // its default.
                bmi.engineMapsConf?.let {
                    routeInstant.wp = it.getPercentageValue(actualLevel, actualSpeedMSec)
                    Log.i("LOG644", "createRouteInstant with wp: ${routeInstant.wp}")
                }

                routeInstant.al = actualLevel
                routeInstant.sp = actualSpeedMSec
                routeInstant.tm = cb.temperatureCelsius

                // Only mh goes through evaluateInRange, with bounds -50 and 50; mm is stored as
                // returned.
                routeInstant.mh = cb.getPowerAmp()?.evaluateInRange(-50f, 50f)
                routeInstant.mm = cb.getPowerMaxAmp()
            }
            // usedWh is the first remaining energy minus the last, taken from the shared
            // RouteBatteries counters, so 500 and 420 give 80. Each battery slot is filled on its
            // own, and a missing battery leaves its slot null.
            bmi.battery1Data?.let { b1 ->

                routeInstant.batt1 =
                    RouteInstantBatt(
                        v = b1.voltage,
                        t = b1.temperature,
                        a = b1.currentBatteryAmp,
                        nc = b1.nominalCapacity,
                        usedWh = RouteBatteries.realtimeRouteBattery1.battFirstRemainingWh - RouteBatteries.realtimeRouteBattery1.battLastRemainingWh,
                        cp = b1.chargePercentage.toInt(),
                        c = b1.cycles
                    )
            }
            // Same as batt1, but it reads battery2Data and the realtimeRouteBattery2 counters.
            bmi.battery2Data?.let { b2 ->

                routeInstant.batt2 =
                    RouteInstantBatt(
                        v = b2.voltage,
                        t = b2.temperature,
                        a = b2.currentBatteryAmp,
                        nc = b2.nominalCapacity,
                        usedWh = RouteBatteries.realtimeRouteBattery2.battFirstRemainingWh - RouteBatteries.realtimeRouteBattery2.battLastRemainingWh,
                        cp = b2.chargePercentage.toInt(),
                        c = b2.cycles
                    )
            }
            // Same as batt1, but it reads battery3Data and the realtimeRouteBattery3 counters.
            bmi.battery3Data?.let { b3 ->

                routeInstant.batt3 =
                    RouteInstantBatt(
                        v = b3.voltage,
                        t = b3.temperature,
                        a = b3.currentBatteryAmp,
                        nc = b3.nominalCapacity,
                        usedWh = RouteBatteries.realtimeRouteBattery3.battFirstRemainingWh - RouteBatteries.realtimeRouteBattery3.battLastRemainingWh,
                        cp = b3.chargePercentage.toInt(),
                        c = b3.cycles
                    )
            }
        }
    }
    // Returns the one instance that was built in the constructor and then filled in by the steps
    // above.
    return routeInstant
}
