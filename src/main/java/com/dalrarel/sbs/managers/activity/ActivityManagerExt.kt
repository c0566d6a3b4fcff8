/*
 * Builds one ActivityInstant sample from a location fix, an optional bike measure, the app state,
 * the phone battery and the last heart rate. The GPS fix and the ride distance fill the
 * constructor, and optional values are then set in an also block only when their source is
 * present. When motorData is present, motor values replace some of the location values, such as
 * sp. Reading the rider watts also clears that buffer, so each call consumes the samples gathered
 * since the previous call.
 */
package com.dalrarel.sbs.managers.activity

import android.util.Log

import com.dalrarel.common.domain.managers.configuration.AppConfigurationManager
import com.dalrarel.common.models.heartrate.Pulsometer
import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.sbs.models.activity.ActivityInstant
import com.dalrarel.sbs.models.activity.ActivityInstantBatt
import com.dalrarel.sbs.models.activity.AppInstant
import com.dalrarel.sbs.models.activity.BikeMeasureInstant
import com.dalrarel.sbs.models.activity.LocationInstant
import com.dalrarel.sbs.models.activity.MobileInstant
import com.dalrarel.sbs.models.extensions.evaluateInRange
import com.dalrarel.sbs.models.kine.RideDistance

import kotlin.math.roundToInt

/**
 * Instant Creation
 */
fun ActivityManager.createActivityInstant(
    locationInstant: LocationInstant,
    bikeMeasureInstant: BikeMeasureInstant?,
    appInstant: AppInstant,
    mobileInstant: MobileInstant,
    lastHrMeasure: Double?
): ActivityInstant {
    var heartRateValue: Int? = null
    // Stays null when no pulsometer is connected or it has no last measure; the hh field below
    // takes its value from lastHrMeasure.
    Pulsometer.getMeasureDataIfConnected()?.last?.let { medida ->
        heartRateValue = medida.toInt()
    }
    Log.d("ActivityInstCrea", "Pulsometer.getMeasureDataIfConnected()?.last?.toInt() -> $heartRateValue")

    // Location speed is in m/s; multiplying by 3.6 gives km/h, so 5 m/s becomes 18 km/h. With no
    // speed in the fix, sp stays null.
    val speedKmh = (if (locationInstant.locationData.speed != null) (locationInstant.locationData.speed!! * 3.6f) else null)
    Log.d("ActivityInstCrea", "if (locationInstant.locationData.hasSpeed) locationInstant.locationData.speed * 3.6f else null -> $speedKmh")

    // Rider watts collected so far; the buffer is reset right after reading it
    val riderWattsValues = Ebike.motor.motorRiderWattsData.values
    // If no rider watts were gathered, average() on an empty collection returns NaN, so both the
    // debug text and rw would carry NaN.
    Ebike.motor.resetMotorRiderWatts()

    val motorWatts = bikeMeasureInstant?.motorData?.motorPowerWatts
    // A single pipe-separated text of raw motor, battery, trip and distance-threshold values,
    // stored in qa next to the regular fields; the null-safe reads print "null" for any absent
    // part.
    val statisticsDebug = " --------- X20 --------  |  Torque: ${bikeMeasureInstant?.motorData?.torqueMotorOrPedalPct} |  Torque Max: ${bikeMeasureInstant?.motorData?.maxTorqueMotorOrPedalPct} |  Slope Y: ${bikeMeasureInstant?.ebmData?.accelerometerY} |  Slope Z: ${bikeMeasureInstant?.ebmData?.accelerometerZ} |  Motor Power W: ${motorWatts} |  Rider Power W: ${riderWattsValues.average().toFloat()} |  Temp MOS: ${bikeMeasureInstant?.battery1Data?.temperatureMos} |  Trip odometry: ${bikeMeasureInstant?.ebmData?.trip?.odometry} |  Trip autonomy: ${bikeMeasureInstant?.ebmData?.trip?.autonomy} |  --------- DEFAULT --------  |  Step : ${locationInstant.lastDistanceM.toInt()} m |  Default Activity Min Distance : 20.0 m | Activity Min Distance: ${AppConfigurationManager.defaultActivityMinDistance} m | Object Model Min Distance : ${Ebike.objectModel.model?.objectModel?.objectType?.activityMinDistance?.toFloat()} m  "

    // gd is the accumulated ride distance rounded to whole meters, so 1234.6 m becomes 1235; ge
    // and accuracyH are set only when the fix reports them and are null otherwise.
    val activityInstant = ActivityInstant(
        tsFromBikeMeasure = null,
        accRideTimeInMillis = locationInstant.accTimeInMillis,
        0,
        ts = locationInstant.locationData.time,
        la = locationInstant.locationData.latitude,
        lo = locationInstant.locationData.longitude,
        sp = speedKmh,
        gd = RideDistance.rideDistanceData.accDistanceM.roundToInt(),
        ge = if (locationInstant.locationData.hasAltitude) locationInstant.locationData.altitude else null,
        accuracyH = if (locationInstant.locationData.hasAccuracyH) locationInstant.locationData.accuracyH else null,
        hh = lastHrMeasure?.toInt(),
        qa = statisticsDebug,
    ).also { newActivityInstant ->
        appInstant.appBackgroundState?.let { state ->
            newActivityInstant.ab = state.name
        }

        // toInt drops any fraction of the phone battery level, so 87.9 would be stored as 87.
        mobileInstant.mobileBatteryPercentage?.let { battery ->
            newActivityInstant.mb = battery.toInt()
        }

        // Without a bike measure, none of the bike, motor or battery fields below are set, and
        // they keep their constructor defaults.
        bikeMeasureInstant?.let { instant ->
            newActivityInstant.tsFromBikeMeasure = instant.timestampDevice
            newActivityInstant.vinNumber = instant.vinNumber

            instant.ebmData?.let { ebmData ->
                newActivityInstant.odometryM = ebmData.odometry
                newActivityInstant.or = ebmData.autonomy.toInt().evaluateInRange(0, Int.MAX_VALUE)
                // Reads the session error list from the shared Ebike state, not from this measure,
                // and joins it with commas: entries E1 and E7 become "E1,E7", and an empty list
                // gives null.
                newActivityInstant.oe =
                    if (Ebike.ebm.ebmStatus.unresolvedErrorsInSession.size > 0) Ebike.ebm.ebmStatus.unresolvedErrorsInSession.joinToString(
                        ","
                    ) else null
            }

            instant.motorData?.let { motorData ->
                val assistanceLevel = motorData.assistLevel
                val speedKmH = motorData.speedKmH
                newActivityInstant.cp = motorData.wheelSpeedOrCadencePedalsRPM
                // A torque of 0 is stored as null, null stays null, and any other value passes
                // through, so 35 stays 35.
                newActivityInstant.mt =
                    if (motorData.torqueMotorOrPedalPct == null || motorData.torqueMotorOrPedalPct != 0) motorData.torqueMotorOrPedalPct else null
                // rw is set only when motorData is present, but the buffer was read and reset
                // above in every case, so samples read during a call without motor data never
                // reach rw.
                newActivityInstant.rw = riderWattsValues.average().toFloat()
                newActivityInstant.tt = motorData.maxTorqueMotorOrPedalPct
                newActivityInstant.mw = motorData.motorPowerWatts?.toInt()

                Log.i("LOG644", "createActivityInstant")
                // wp is computed from the engine maps using the same assistance level and motor
                // speed that are stored in al and sp, and only when the measure carries
                // engineMapsConf.
                instant.engineMapsConf?.let { engineMapsConf ->
                    newActivityInstant.wp = engineMapsConf.getPercentageValue(assistanceLevel, speedKmH)
                    Log.i("LOG644", "createActivityInstant with wp: ${newActivityInstant.wp}")
                }
                newActivityInstant.al = assistanceLevel
                // Replaces the km/h speed from the GPS fix with the speed reported by the motor,
                // so with motorData present sp no longer comes from the location.
                newActivityInstant.sp = speedKmH
                newActivityInstant.tm =
                    motorData.temperatureCelsius
                // powerAmp is passed through evaluateInRange with bounds -50 and 50; a null value
                // skips the call and leaves mh null.
                newActivityInstant.mh =
                    motorData.powerAmp?.evaluateInRange(-50f, 50f)
                newActivityInstant.mm = motorData.powerMaxAmp
            }

            // The three battery slots are mapped in the same way, each only when present;
            // temperature and charge percentage are truncated to Int.
            instant.battery1Data?.let { battery1Data ->
                newActivityInstant.batt1 = ActivityInstantBatt(
                    vl = battery1Data.voltage,
                    tm = battery1Data.temperature.toInt(),
                    po = battery1Data.currentBatteryAmp,
                    nc = battery1Data.nominalCapacity,
                    cc = battery1Data.remainingWh,
                    sc = battery1Data.chargePercentage.toInt(),
                    bc = battery1Data.cycles
                )
            }

            instant.battery2Data?.let { battery2Data ->
                newActivityInstant.batt2 = ActivityInstantBatt(
                    vl = battery2Data.voltage,
                    tm = battery2Data.temperature.toInt(),
                    po = battery2Data.currentBatteryAmp,
                    nc = battery2Data.nominalCapacity,
                    cc = battery2Data.remainingWh,
                    sc = battery2Data.chargePercentage.toInt(),
                    bc = battery2Data.cycles
                )
            }

            instant.battery3Data?.let { battery3Data ->
                newActivityInstant.batt3 = ActivityInstantBatt(
                    vl = battery3Data.voltage,
                    tm = battery3Data.temperature.toInt(),
                    po = battery3Data.currentBatteryAmp,
                    nc = battery3Data.nominalCapacity,
                    cc = battery3Data.remainingWh,
                    sc = battery3Data.chargePercentage.toInt(),
                    bc = battery3Data.cycles
                )
            }
        }
    }
    return activityInstant
}
