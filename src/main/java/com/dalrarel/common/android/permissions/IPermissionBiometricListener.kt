/*
 * Callbacks a caller gets after the biometric permission request is answered.
 */
package com.dalrarel.common.android.permissions

interface IPermissionBiometricListener {
    fun grantedBiometric()
    fun deniedBiometric()
}
