package com.dalrarel.sbs.ui.features.main.activities.list.map

import com.dalrarel.sbs.ui.features.main.activities.list.common.ActivityDataItem

//region PrimaryUiStates
sealed class ActivitiesMapOperationResult {

    /**
     * Map states carry the clustered points and their count, or the load error.
     */
    class LoadingActivitiesMapSuccess(val activitiesForClusterItems: List<ActivityClusterItem>, val count: Int) : ActivitiesMapOperationResult()
    object LoadingActivitiesMapNotFound: ActivitiesMapOperationResult()
    class LoadingActivitiesMapError(val error: Exception) : ActivitiesMapOperationResult()

    /**
     * Activity states carry the detail card for the selected activity, or the load error.
     */
    class LoadingActivitySuccess(val activityDataItem: ActivityDataItem) : ActivitiesMapOperationResult()
    class LoadingActivityError(val error: Exception) : ActivitiesMapOperationResult()
}
