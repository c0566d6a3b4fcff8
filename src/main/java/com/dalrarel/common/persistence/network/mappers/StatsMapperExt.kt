/*
 * Converts a stats response DTO into a StatsInstance, copying the serial and turning the overall
 * totals and each of the six per-level buckets, level0 to level5, into TotalsInstance objects with
 * the same five fields. Every nested part is optional, and a missing totals, levelTotals or
 * individual level yields null in the result rather than zeroed values.
 */
package com.dalrarel.common.persistence.network.mappers

import com.dalrarel.common.models.objects.millage.LevelTotalsInstance
import com.dalrarel.common.models.objects.millage.StatsInstance
import com.dalrarel.common.models.objects.millage.TotalsInstance
import com.dalrarel.common.persistence.network.models.response.StatsDTO

fun StatsDTO.toStats(): StatsInstance {
    return StatsInstance(
        serial = serial,
        totals = totals?.let {
            // This totals copy is written out six more times below, so a field added to
            // TotalsInstance must be added in all seven places.
            TotalsInstance(
                rideTime = it.rideTime,
                rideDistance = it.rideDistance,
                elevationGain = it.elevationGain,
                elevationLost =  it.elevationLost,
                calories = it.calories
            )
        },
        levelTotals = levelTotals?.let {
            // When levelTotals is present but some levels are absent, only those levels are null
            // in the result. For example, an absent level3 leaves the other five filled.
            LevelTotalsInstance(
                level0 = it.level0?.let { TotalsInstance(
                    rideTime = it.rideTime,
                    rideDistance = it.rideDistance,
                    elevationGain = it.elevationGain,
                    elevationLost =  it.elevationLost,
                    calories = it.calories
                ) },
                level1 = it.level1?.let { TotalsInstance(
                    rideTime = it.rideTime,
                    rideDistance = it.rideDistance,
                    elevationGain = it.elevationGain,
                    elevationLost =  it.elevationLost,
                    calories = it.calories
                ) },
                level2 = it.level2?.let { TotalsInstance(
                    rideTime = it.rideTime,
                    rideDistance = it.rideDistance,
                    elevationGain = it.elevationGain,
                    elevationLost =  it.elevationLost,
                    calories = it.calories
                ) },
                level3 = it.level3?.let { TotalsInstance(
                    rideTime = it.rideTime,
                    rideDistance = it.rideDistance,
                    elevationGain = it.elevationGain,
                    elevationLost =  it.elevationLost,
                    calories = it.calories
                ) },
                level4 = it.level4?.let { TotalsInstance(
                    rideTime = it.rideTime,
                    rideDistance = it.rideDistance,
                    elevationGain = it.elevationGain,
                    elevationLost =  it.elevationLost,
                    calories = it.calories
                ) },
                level5 = it.level5?.let { TotalsInstance(
                    rideTime = it.rideTime,
                    rideDistance = it.rideDistance,
                    elevationGain = it.elevationGain,
                    elevationLost =  it.elevationLost,
                    calories = it.calories
                ) }
            )
        }
    )
}
