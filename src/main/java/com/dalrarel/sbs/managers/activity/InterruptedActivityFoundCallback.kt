/*
 * Starts restarting a found interrupted activity only when the manager holds no current activity,
 * so an active one stays untouched.
 */
package com.dalrarel.sbs.managers.activity

import com.dalrarel.sbs.models.activity.Activity

internal object InterruptedActivityFoundCallback : (Activity) -> Unit {
    override fun invoke(findActivity: Activity) {
        if (ActivityManager.activity == null){
            ActivityManager.initActivityToBeRestarted(findActivity)
        }
    }
}
