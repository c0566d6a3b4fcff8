/*
 * Callbacks a caller gets after the storage permission request is answered.
 */
package com.dalrarel.common.android.permissions

interface IPermissionStorageListener {
    fun grantedStorage()
    fun deniedStorage()
}
