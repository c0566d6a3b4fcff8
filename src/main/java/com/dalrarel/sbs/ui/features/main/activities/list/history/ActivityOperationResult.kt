/*
 * Outcomes of an activities load: the mapped items with the reported total, the exception of a
 * failed request, or no results; isNextPage tells whether a next-page load produced it.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.history

import com.dalrarel.sbs.ui.features.main.activities.list.common.ActivityDataItem

/** Supported Activities's Fragment Loading Data Result */
sealed class ActivityOperationResult {
    data class LoadingActivitiesSuccess(val activities: Set<ActivityDataItem>, val total: Int, var isNextPage : Boolean = false) :
        ActivityOperationResult()

    data class LoadingActivitiesError(val ex: Exception) : ActivityOperationResult()
    data class LoadingActivitiesNotFound(var isNextPage : Boolean = false) : ActivityOperationResult()
}
