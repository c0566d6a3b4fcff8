/*
 * Keeps one process-wide list of pauses: onPause appends a new open pause, and onResume and
 * setLastLocationToLastPause act on the newest entry.
 */
package com.dalrarel.sbs.models.route

import android.location.Location

object RoutePauses {
    var listPauses = mutableListOf<RoutePause>()

    fun reset()
    {
        listPauses.clear()
    }

    fun onPause(time: Long) {
        listPauses.add(
            RoutePause(timeStarting = time)
        )
    }

    fun onResume(time: Long) {
        // With no pause recorded, resume does nothing instead of letting last() throw.
        if (listPauses.size > 0) {
            listPauses.last().timeFinishing = time
        }
    }

    fun setLastLocationToLastPause(locationData: Location) {
        if (listPauses.size > 0) {
            val pause = listPauses.last()
            pause.lastLocation = locationData
        }
    }
}
