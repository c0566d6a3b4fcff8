/*
 * Callbacks a caller gets after the phone-state permission request is answered.
 */
package com.dalrarel.common.android.permissions

interface IPermissionReadPhoneStateListener {
    fun grantedReadPhoneState()
    fun deniedReadPhoneState()
}
