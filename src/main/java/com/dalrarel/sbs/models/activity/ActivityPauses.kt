/*
 * Singleton pause log: onPause appends an entry holding its start time, later calls complete the
 * newest entry, and reset clears everything.
 */
package com.dalrarel.sbs.models.activity

import android.location.Location

object ActivityPauses {
    var listPauses = mutableListOf<ActivityPause>()

    fun reset() {
        listPauses.clear()
    }

    fun onPause(time: Long) {
        listPauses.add(
            ActivityPause(time)
        )
    }

    fun onResume(time: Long) {
        // With no pause recorded, the resume time is silently dropped.
        if (listPauses.size > 0)
        listPauses.last().timeFinishing = time
    }

    fun setLastLocationToLastPause(locationData: Location) {
        if (listPauses.size > 0)
        listPauses.last().lastLocation = locationData
    }

}
