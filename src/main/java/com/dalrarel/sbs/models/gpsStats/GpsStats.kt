/*
 * Keeps one shared GpsStatsData accumulator and publishes NEW_VALUES on RxBus after each reset or
 * added location, so subscribers re-read gpsStatsData after every change.
 */
package com.dalrarel.sbs.models.gpsStats

import com.dalrarel.common.utils.RxBus
import com.dalrarel.sbs.models.activity.LocationInstant

object GpsStats {

    var gpsStatsData = GpsStatsData()

    enum class Events {
        NEW_VALUES
    }

    fun reset() {
        // A new object replaces the old one, so any code holding the previous reference keeps its
        // old data.
        gpsStatsData = GpsStatsData()
        RxBus.publish(Events.NEW_VALUES)
    }

    fun addNewLocation(locationInstant: LocationInstant) {
        gpsStatsData.addNewLocation(locationInstant.locationData, locationInstant.lastDistanceM)
        RxBus.publish(Events.NEW_VALUES)
    }
}
