/*
 * Reacts to motor events while the real-time activity state is PLAYING: it pushes the motor's
 * current speed into ActivitySpeed and samples a new BikeMeasureInstant into ActivityManager's
 * shared measures list.
 */
package com.dalrarel.sbs.managers.activity

import com.dalrarel.common.models.objects.ebike.Ebike
import com.dalrarel.common.models.objects.ebike.Motor
import com.dalrarel.sbs.models.activity.ActivityState
import com.dalrarel.sbs.models.activity.BikeMeasureInstant
import com.dalrarel.sbs.models.kine.ActivitySpeed

internal object SubscribeToMotorNewValues : (Motor.Events) -> Unit {
    override fun invoke(event: Motor.Events) {
        if (ActivityManager.realTimeActivityState.state == ActivityState.PLAYING) {

            // When motorData is null the speed update is skipped, but the packet below is still
            // counted.
            Ebike.motor.motorData?.let { ActivitySpeed.updateSpeedKmHFromEbike(it.speedKmH) }


            // Keep a measure for every third bike packet
            ActivityManager.countBikePackets++
            if ((ActivityManager.countBikePackets % 3) == 0) {
                val measureInstant = BikeMeasureInstant()
                ActivityManager.bleMeasuresArrayList.add(measureInstant)
            }
        }
    }
}
