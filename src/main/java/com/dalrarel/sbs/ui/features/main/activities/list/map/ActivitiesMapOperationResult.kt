/*
 * Sealed results cover loading map activities or one activity, with success, error and not-found
 * cases, so callers can branch exhaustively with when.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.map

import com.dalrarel.sbs.ui.features.main.activities.list.common.ActivityDataItem

//region PrimaryUiStates
sealed class ActivitiesMapOperationResult {

    data class LoadingActivitiesMapSuccess(val activities: List<ActivityClusterItem>, val results: Int) : ActivitiesMapOperationResult() {
        /**
         * These getters return the constructor values unchanged; count comes from the separate
         * results argument, not the list size.
         */
        val activitiesForClusterItems: List<ActivityClusterItem> get() = activities
        val count: Int get() = results
    }
    data class LoadingActivitiesMapError(val ex: Exception) : ActivitiesMapOperationResult() {
        val error: Exception get() = ex
    }

    data class LoadingActivitySuccess(val activityDataItem: ActivityDataItem) : ActivitiesMapOperationResult()
    data class LoadingActivityError(val ex: Exception) : ActivitiesMapOperationResult() {
        val error: Exception get() = ex
    }
    /**
     * A singleton object, since not-found carries no data.
     */
    object LoadingActivitiesMapNotFound : ActivitiesMapOperationResult()
}
