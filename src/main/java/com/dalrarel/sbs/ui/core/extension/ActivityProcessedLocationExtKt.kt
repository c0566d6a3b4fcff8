/*
 * Builds a map LatLng from an ActivityProcessedLocation's la and lo values.
 */
package com.dalrarel.sbs.ui.core.extension

import com.google.android.gms.maps.model.LatLng
import com.dalrarel.sbs.models.activity.ActivityProcessedLocation

fun ActivityProcessedLocation.toLatLng(): LatLng? {
    return if (la != null && lo != null) {
        LatLng(
            la!!,
            lo!!
        )
    } else {
        // Null when either value is null.
        null
    }
}
