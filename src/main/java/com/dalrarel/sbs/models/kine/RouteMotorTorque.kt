/*
 * Tracks the peak motor power and peak torque percentage for a route. Both start from
 * loadFromRoute() or are cleared by reset(), and each newMotorData() sample can only raise them.
 */
package com.dalrarel.sbs.models.kine

import com.dalrarel.common.models.objects.ebike.MotorData
import com.dalrarel.sbs.models.route.Route

object RouteMotorTorque {

    var maxMotor: Float? = null
    var maxTorque: Int? = null

    fun reset() {
        maxMotor = null
        maxTorque = null
    }

    fun loadFromRoute(routeToLoad: Route) {
        maxMotor = routeToLoad.maxMotor
        maxTorque = routeToLoad.maxTorque
    }

    fun newMotorData(motorData: MotorData) {
        // Keeps the larger of the two values, so a max of 10 with a sample of 12 gives 12. A null
        // powerAmp leaves the max unchanged, and a null max simply takes the sample, even if that
        // is null.
        maxMotor = maxMotor?.let {
            if (motorData.powerAmp != null && motorData.powerAmp!! > it) {
                motorData.powerAmp
            } else {
                maxMotor
            }
        } ?: motorData.powerAmp

        maxTorque = maxTorque?.let {
            if (motorData.maxTorqueMotorOrPedalPct > it)  motorData.maxTorqueMotorOrPedalPct else maxTorque
        } ?: motorData.maxTorqueMotorOrPedalPct
    }
}
