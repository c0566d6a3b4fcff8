/*
 * Serves as an abstract ViewModel base that turns processed activities into list rows. The public
 * set mapper sends each element through a private per-item mapper. That mapper formats distance
 * and speed through MeasuresManager, built from the app's user and preferences repositories, and
 * picks the thumbnail by the app's night-mode flag. The base keeps no state of its own, so its
 * calls need no particular order.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.common

import androidx.lifecycle.ViewModel
import com.dalrarel.common.domain.interactor.preferences.GetPreferencesInteract
import com.dalrarel.common.models.user.UnitConsumptionEnum
import com.dalrarel.common.ui.core.MeasuresManager
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryPreferencesRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import com.dalrarel.sbs.ui.DalrarelOneApp

/** Base ViewModel that maps processed activities to list items */
abstract class SupportActivitiesViewModel : ViewModel() {

    /**
     * Two activities whose rows come out equal in every field merge into one, so the result can
     * hold fewer items than the input; an empty input gives an empty set.
     */
    fun mapActivityToItemsView(activityProcessed: Set<ActivityProcessed>):Set<ActivityDataItem> {
        return activityProcessed.map { activityProc ->
            mapActivityToActivityDataItem(activityProc)
        }.toMutableSet()
    }

    private fun mapActivityToActivityDataItem(activityProcessed: ActivityProcessed):ActivityDataItem {
        // The returned pair carries the unit in first and the formatted value in second, as they
        // are read below; the speed pair follows the same layout.
        val distance =
            MeasuresManager.getInstance(
                GetPreferencesInteract.getInstance(
                    DalrarelOneFactoryUserRepo.getUserRepo(
                        DalrarelOneApp.INSTANCE
                    ), DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(
                        DalrarelOneApp.INSTANCE
                    )
                )
            ).formatDistanceFromMeters(activityProcessed.rideDistance)
        val speed = MeasuresManager.getInstance(
            GetPreferencesInteract.getInstance(
                DalrarelOneFactoryUserRepo.getUserRepo(
                    DalrarelOneApp.INSTANCE
                ), DalrarelOneFactoryPreferencesRepo.getPreferencesRepo(
                    DalrarelOneApp.INSTANCE
                )
            )
        ).formatSpeedFromKmH(activityProcessed.avgSpeed)
        // A null activity id becomes 0 and loadingStatus keeps its default false. The consumption
        // unit is always the name of UnitConsumptionEnum.W, whatever totalConsumption holds.
        return ActivityDataItem(
            id = activityProcessed.id?:0,
            userId = activityProcessed.user?.id,
            date = activityProcessed.startDate,
            filter = activityProcessed.filter,
            title = activityProcessed.activityName,
            thumbnailMap = if (DalrarelOneApp.INSTANCE
                    .isNightMode
            ) activityProcessed.thumbnailDark else activityProcessed.thumbnail,
            durationSec = activityProcessed.rideTime,
            distanceValue = distance.second,
            distanceUnit = distance.first,
            avgSpeedValue = speed.second,
            avgSpeedUnit = speed.first,
            avatar = activityProcessed.user?.avatar,
            stars = activityProcessed.stars,
            starsCount = activityProcessed.starsCount,
            activityType = activityProcessed.activityTypeEnum,
            difficulty = activityProcessed.activityDifficulty,
            terrainType = activityProcessed.terrainType,
            consumedCapacityValue = activityProcessed.totalConsumption,
            consumedCapacityUnit = UnitConsumptionEnum.W.name
        )
    }

}
