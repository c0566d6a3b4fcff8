/*
 * Starts GPS quality checks when location turns on, and pauses a playing activity and cancels
 * those checks when it turns off. The last seen value is kept so that repeated broadcasts with no
 * change do nothing.
 */
package com.dalrarel.sbs.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dalrarel.common.android.permissions.PermissionsManager
import com.dalrarel.sbs.managers.activity.ActivityManager
import com.dalrarel.sbs.managers.gps.GpsQaChecker
import com.dalrarel.sbs.managers.gps.GpsQaConf
import com.dalrarel.sbs.models.activity.ActivityState

class GPSBroadcastReceiver: BroadcastReceiver() {

    private var lastGpsEnabledValue: Boolean? = null

    override fun onReceive(context: Context, intent: Intent) {
        val gpsEnabled = PermissionsManager.permissionFineLocation.isLocationEnable(context)
        // On the first broadcast the stored value is null, so the run branch acts on the current
        // state. After that, true followed by true is ignored, while true followed by false pauses
        // the activity and cancels the checks.
        lastGpsEnabledValue?.let {
            if (gpsEnabled != it) {
                if (gpsEnabled) {
                    GpsQaChecker.startChecking(GpsQaConf())
                } else {
                    pauseRouteIfPlaying()
                    GpsQaChecker.cancelChecking()

                }
            }
        } ?: run {
            if (gpsEnabled) {
                GpsQaChecker.startChecking(GpsQaConf())
            } else {
                pauseRouteIfPlaying()
                GpsQaChecker.cancelChecking()
            }
        }
        lastGpsEnabledValue = gpsEnabled
    }

    private fun pauseRouteIfPlaying() {
        if (ActivityManager.getRealTimeActivityState().state == ActivityState.PLAYING) {
            ActivityManager.pauseActivity()
        }
    }
}
