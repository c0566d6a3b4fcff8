/*
 * One pause span: start and finish times, a distance and a last location, all nullable so the span
 * can be filled in step by step.
 */
package com.dalrarel.sbs.models.activity

import android.location.Location

data class ActivityPause (
    var timeStarting: Long? = null,
    var timeFinishing: Long? = null,
    var distanceM: Float? = null,
    var lastLocation: Location? = null
)
