package com.dalrarel.sbs.ui.features.main.activities.list.map

import com.dalrarel.sbs.ui.features.main.activities.list.common.ActivityDataItem

/**
 * Sealed, so a `when` over these results can be exhaustive and must change whenever a case is
 * added.
 */
sealed class ActivitiesMapOperationResult {
    data class LoadingActivitiesMapSuccess(val activities: List<ActivityClusterItem>, val results: Int) : ActivitiesMapOperationResult()
    data class LoadingActivitiesMapError(val ex: Exception) : ActivitiesMapOperationResult()
    data class LoadingActivitySuccess(val activityDataItem: ActivityDataItem) : ActivitiesMapOperationResult()
    data class LoadingActivityError(val ex: Exception) : ActivitiesMapOperationResult()
    /**
     * Single shared instance with no payload, handled apart from LoadingActivitiesMapError.
     */
    object LoadingActivitiesMapNotFound : ActivitiesMapOperationResult()
}
