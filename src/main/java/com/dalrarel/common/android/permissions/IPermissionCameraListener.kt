/*
 * Callbacks a caller gets after the camera permission request is answered.
 */
package com.dalrarel.common.android.permissions

interface IPermissionCameraListener {
    fun grantedCamera()
    fun deniedCamera()
}
