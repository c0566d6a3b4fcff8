/*
 * Precise-location request callbacks, given the activity; permanent denial has its own callback.
 */
package com.dalrarel.common.android.permissions

import android.app.Activity

interface IPermissionFineLocationListener {
    fun grantedFineLocation(activity: Activity)
    fun deniedFineLocation(activity: Activity)
    fun deniedFineLocationPermanently(activity: Activity)
}
