/*
 * Keeps running maxima of two motor readings in shared state. reset clears them, loadFromActivity
 * seeds them from a stored Activity, and each newMotorData call raises a value only when the new
 * reading exceeds it.
 */
package com.dalrarel.sbs.models.kine

import com.dalrarel.common.models.objects.ebike.MotorData
import com.dalrarel.sbs.models.activity.Activity

object ActivityMotorTorque {

    var maxMotor: Float? = null
    var maxTorque: Int? = null

    fun reset() {
        maxMotor = null
        maxTorque = null
    }

    fun loadFromActivity(activityToLoad: Activity) {

        maxMotor = activityToLoad.maxMotor
        maxTorque = activityToLoad.maxTorque
    }

    fun newMotorData(motorData: MotorData) {

        // While unset, the first reading's powerAmp is taken as is, even when null. After that, a
        // null reading leaves the maximum untouched.
        maxMotor = if (maxMotor == null) {
            motorData.powerAmp
        } else {
            if (motorData.powerAmp != null && motorData.powerAmp!! > maxMotor!!)
                motorData.powerAmp
            else
                maxMotor
            }

        maxTorque = if (maxTorque == null) {
            motorData.maxTorqueMotorOrPedalPct
        } else {
            if (motorData.maxTorqueMotorOrPedalPct!! > maxTorque!!)
                motorData.maxTorqueMotorOrPedalPct
            else
                maxTorque
        }
    }
}
