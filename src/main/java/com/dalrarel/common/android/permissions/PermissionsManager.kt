package com.dalrarel.common.android.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.os.Build

/**
 * The app's runtime permissions. The request codes are the ones the activity's
 * onRequestPermissionsResult tells apart.
 */
object PermissionsManager {

    val permissionBLE = PermissionBLE()

    val permissionFineLocation = PermissionFineLocation()

    val permissionStorage = Permission<IPermissionStorageListener>(303, { listener, _ -> listener.grantedStorage() }, {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf()
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        else arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    })

    val permissionReadPhoneState = Permission<IPermissionReadPhoneStateListener>(
        304, { listener, _ -> listener.grantedReadPhoneState() }, { arrayOf(Manifest.permission.READ_PHONE_STATE) }
    )

    val permissionBiometric = Permission<IPermissionBiometricListener>(
        305, { listener, _ -> listener.grantedBiometric() }, { arrayOf(Manifest.permission.USE_BIOMETRIC) }
    )

    val permissionCamera = Permission<IPermissionCameraListener>(
        306, { listener, _ -> listener.grantedCamera() }, { arrayOf(Manifest.permission.CAMERA) }
    )

    /** Before Android 13 notifications need no permission. */
    val permissionNotifications = Permission<IPermissionNotificationsListener>(420, { listener, _ -> listener.grantedNotifications() }, {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(Manifest.permission.POST_NOTIFICATIONS)
        else arrayOf()
    })

    val permissionSettings = PermissionSettings()

    /**
     * Connecting to a BLE device needs the Bluetooth permissions and, for the scan, precise
     * location.
     */
    fun checkConnectionPreconditions(context: Context): Boolean =
        permissionBLE.checkPermission(context) && permissionFineLocation.checkPermission(context)

    /**
     * As [checkConnectionPreconditions], asking for what is missing: the Bluetooth permissions
     * first, then location once those are held.
     */
    fun checkConnectionPreconditionsAndRequestIfNotGranted(
        activity: Activity,
        bleListener: IPermissionBLEListener,
        fineLocationListener: IPermissionFineLocationListener
    ): Boolean = permissionBLE.checkPermissionAndRequestIfNotGranted(activity, bleListener) &&
        permissionFineLocation.checkPermissionAndRequestIfNotGranted(activity, fineLocationListener)
}
