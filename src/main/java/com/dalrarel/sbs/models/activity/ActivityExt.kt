/*
 * Copies end-of-ride results into an Activity from the shared trackers for distance, speed, paces,
 * cadence, motor torque and batteries. The trackers should already hold their final values when it
 * is called. Battery entries are rebuilt from the realtime holders in ActivityBatteries.
 */
package com.dalrarel.sbs.models.activity

import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.sbs.models.extensions.evaluateInRange
import com.dalrarel.sbs.models.kine.ActivityMotorTorque
import com.dalrarel.sbs.models.kine.ActivitySpeed
import com.dalrarel.sbs.models.kine.Cadence
import com.dalrarel.sbs.models.kine.KmPaces
import com.dalrarel.sbs.models.kine.MiPaces
import com.dalrarel.sbs.models.kine.RideDistance

import java.util.Date

/**
 * Updates the activity's summary metrics from the realtime ride, pace, cadence, motor and battery data.
 */
fun Activity.updateMetrics(
  timeStarting: Long,
  timeFinishing: Long,
  newRideTime: Int?,
  realTimeActivityInstants: MutableList<ActivityInstant>
) {
  stopDate = Date(timeFinishing)
  // The VIN is filled in only if none is set yet, and only from diagnosis data flagged valid.
  if (objectVinNumber == null) {
    Ebike.diagnosis.diagnosisData?.let {
      if (it.isValid) {
        objectVinNumber = it.vinNumber
      }
    }
  }
  rideDistance = RideDistance.rideDistanceData.accDistanceM.toInt()
  // Milliseconds become whole seconds by truncation; for example, 125900 ms gives 125.
  totalTime = ((timeFinishing - timeStarting)/1000).toInt()
  maxSpeed = ActivitySpeed.activitySpeedData.maxSpeedKmH
  maxSpeedDistance = ActivitySpeed.activitySpeedData.maxSpeedDistanceM
  maxSpeedElevation = ActivitySpeed.activitySpeedData.maxSpeedElevation
  // Paces are converted from milliseconds to seconds and passed through evaluateInRange with
  // bounds 0 and 32767. An absent pace leaves the field null.
  bestPaceKm = KmPaces.kmPacesData.bestKmPace?.let { (it.millis / 1000).toInt().evaluateInRange(0, 32767) }
  avgPaceKm = KmPaces.kmPacesData.avgKmPaceMillis?.let { (it / 1000).toInt().evaluateInRange(0, 32767) }
  bestPaceMi = MiPaces.miPacesData.bestMiPace?.let { (it.millis / 1000).toInt().evaluateInRange(0, 32767) }
  avgPaceMi = MiPaces.miPacesData.avgMiPaceMillis?.let { (it / 1000).toInt().evaluateInRange(0, 32767) }
  // With fewer than two instants, stop position and ride time keep their earlier values. An
  // explicit newRideTime takes precedence over the last instant's accumulated time.
  if (realTimeActivityInstants.size >= 2) {
    stopLat = realTimeActivityInstants.last().la
    stopLon = realTimeActivityInstants.last().lo
    rideTime = newRideTime ?: ((realTimeActivityInstants.last().accRideTimeInMillis / 1000).toInt())
  }
  avgCadence = Cadence.avgCadenceRPM?.toInt()
  maxCadence = Cadence.maxCadenceRPM
  maxCadenceDistance = Cadence.maxCadenceDistanceM
  maxCadenceElevation = Cadence.maxCadenceElevationM
  maxMotor = ActivityMotorTorque.maxMotor?.evaluateInRange(-99.99f, 99.99f)
  maxTorque = ActivityMotorTorque.maxTorque
  // The list is cleared before it is rebuilt, so repeated calls do not duplicate entries. The 1–3
  // passed in is the battery's slot number.
  batteries.clear()
  if (ActivityBatteries.realtimeActivityBattery1.initialized) {
    batteries.add(ActivityBatteries.realtimeActivityBattery1.getActivityBattConsumed(1))
  }
  if (ActivityBatteries.realtimeActivityBattery2.initialized) {
    batteries.add(ActivityBatteries.realtimeActivityBattery2.getActivityBattConsumed(2))
  }
  if (ActivityBatteries.realtimeActivityBattery3.initialized) {
    batteries.add(ActivityBatteries.realtimeActivityBattery3.getActivityBattConsumed(3))
  }
}
