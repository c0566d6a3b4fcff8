/*
 * Asks Play for update info and starts the immediate update flow when an immediate update is
 * allowed. The check runs asynchronously through the appUpdateInfo task. A successful result leads
 * to onUpdated or onNotUpdated, and a failure leads to onError. All three callbacks default to
 * doing nothing.
 */
package com.dalrarel.sbs.ui.core.extension

import android.app.Activity
import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

fun AppUpdateManager.updateIfNecessary(
    activity: Activity,
    requestUpdateCode: Int,
    onUpdated: () -> Unit = {},
    onNotUpdated: () -> Unit = {},
    onError: (Exception) -> Unit = {}
) {
    val appUpdateInfo = this.appUpdateInfo
    appUpdateInfo.addOnSuccessListener {
        Log.d("FORCE_UPDATE", "appUpdateInfo OnSuccessListener CALLED")
        Log.d("FORCE_UPDATE", "appUpdateInfo.updateAvailability() -> ${it.updateAvailability()}")
        Log.d("FORCE_UPDATE", "appUpdateInfo.updatePriority() -> ${it.updatePriority()}")

        // Both branches require IMMEDIATE to be allowed. DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS
        // covers an immediate update that was already started, so it is resumed rather than
        // skipped.
        if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) ||
            (
                it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS &&
                    it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
                )
        ) {
            this.startUpdateFlowForResult(it, AppUpdateType.IMMEDIATE, activity, requestUpdateCode)
            // Runs as soon as the flow is launched, not when installation finishes. The flow's
            // result reaches the activity under requestUpdateCode.
            onUpdated.invoke()
        } else {
            onNotUpdated.invoke()
        }
    }.addOnFailureListener {
        onError.invoke(it)
    }
}
