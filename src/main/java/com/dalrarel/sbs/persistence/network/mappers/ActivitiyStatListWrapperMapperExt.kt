package com.dalrarel.sbs.persistence.network.mappers

import com.dalrarel.common.utils.Formats
import com.dalrarel.sbs.models.activity.ActivityStat
import com.dalrarel.sbs.persistence.network.models.response.ActivityStatDTO
import com.dalrarel.sbs.persistence.network.models.response.ActivityStatListWrapperDTO

/**
 * Map from ActivityStatList wrapper to activityStat list
 */
fun ActivityStatListWrapperDTO.toActivitiesStats() = this.dates.toListActivityStat()

/**
 * Map List of ActivityStatDTO to ActivityStat list
 */
fun List<ActivityStatDTO>.toListActivityStat() = this.map  { it.toActivityStat() }.toList()

/**
 * Map ActivityStatDTO to ActivityStat
 */
private fun ActivityStatDTO.toActivityStat() =
    ActivityStat(
        total = this.total,
        date = Formats.parseDateActivityStat(this.date),
        rideTimeInSec = this.rideTimeInSec ?: 0,
        rideDistanceInMeters = this.rideDistanceInMeters ?: 0,
        elevationGainInMeters = this.elevationGainInMeters,
        elevationLossInMeters = this.elevationLossInMeters,
        calories = this.calories ?: 0.0f
    )
