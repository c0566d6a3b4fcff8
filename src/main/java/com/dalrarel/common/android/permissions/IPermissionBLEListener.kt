/*
 * Callbacks a caller gets after the Bluetooth permission request is answered.
 */
package com.dalrarel.common.android.permissions

interface IPermissionBLEListener {
    fun grantedBLE()
    fun deniedBLE()
}
