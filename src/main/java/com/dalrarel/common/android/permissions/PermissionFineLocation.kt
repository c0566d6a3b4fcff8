package com.dalrarel.common.android.permissions

import android.Manifest
import android.content.Context
import android.location.LocationManager
import androidx.core.location.LocationManagerCompat

/**
 * Precise location (request code 302).
 */
class PermissionFineLocation : Permission<IPermissionFineLocationListener>(
    302,
    { listener, activity -> listener.grantedFineLocation(activity) },
    { arrayOf(Manifest.permission.ACCESS_FINE_LOCATION) }
) {
    /**
     * Whether the device's location (GPS) setting is on.
     */
    fun isLocationEnable(context: Context): Boolean = LocationManagerCompat.isLocationEnabled(
        context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    )
}
