package com.dalrarel.common.android.permissions

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * A runtime permission: the manifest permissions asked together under one request code. The
 * answer to a request reaches the activity's onRequestPermissionsResult, which hands it on to
 * [lastListener]; when the permission is already held, the listener hears so at once.
 */
open class Permission<L>(
    private val requestCode: Int,
    private val onGranted: (listener: L, activity: Activity) -> Unit,
    private val permissions: () -> Array<String>
) {
    var lastListener: L? = null

    fun checkPermission(context: Context): Boolean = permissions().all {
        ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * True when the permission is held. Otherwise it is requested and false is returned.
     */
    fun checkPermissionAndRequestIfNotGranted(activity: Activity, listener: L): Boolean {
        lastListener = listener
        if (checkPermission(activity)) {
            onGranted(listener, activity)
            return true
        }
        ActivityCompat.requestPermissions(activity, permissions(), requestCode)
        return false
    }

    /**
     * After a denial: true when the system will not ask the user again ("don't ask again").
     */
    fun checkIfHasDeniedPermissionPermanently(activity: Activity): Boolean = permissions().any {
        ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED &&
            !ActivityCompat.shouldShowRequestPermissionRationale(activity, it)
    }
}
