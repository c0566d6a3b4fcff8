/*
 * Records a single pause: start and finish times, a distance in metres and a last location, all
 * nullable.
 */
package com.dalrarel.sbs.models.route

import android.location.Location

data class RoutePause(
    var timeStarting: Long? = null,
    var timeFinishing: Long? = null,
    var distanceM: Float? = null,
    var lastLocation: Location? = null
)
