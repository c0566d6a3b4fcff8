package com.dalrarel.common.android.permissions

import android.Manifest
import android.os.Build

/**
 * Bluetooth scan and connect (request code 301). Before Android 12 these were install-time
 * permissions.
 */
class PermissionBLE : Permission<IPermissionBLEListener>(301, { listener, _ -> listener.grantedBLE() }, {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    else
        arrayOf(Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_ADMIN)
})
