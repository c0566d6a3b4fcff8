/*
 * Callbacks a caller gets after the notifications permission request is answered.
 */
package com.dalrarel.common.android.permissions

interface IPermissionNotificationsListener {
    fun grantedNotifications()
    fun deniedNotifications()
}
