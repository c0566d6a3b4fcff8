/*
 * Models the outcomes of the calendar's two loads: per-day activity groups for a month and year,
 * and a set of activity items. Being sealed lets a `when` over a result be exhaustive without an
 * else branch.
 */
package com.dalrarel.sbs.ui.features.main.activities.list.calendar

import com.dalrarel.sbs.models.activity.ActivitiesGroupByDay
import com.dalrarel.sbs.ui.features.main.activities.list.common.ActivityDataItem

sealed class ActivitiesCalendarOperationResult {
    data class LoadingActivitiesByDaySuccess(val month: Int,
                                             val year: Int,
                                             val activitiesGroupByDay: List<ActivitiesGroupByDay>) :
        ActivitiesCalendarOperationResult()

    data class LoadingActivitiesByDayError(val ex: Exception) : ActivitiesCalendarOperationResult()

    data class LoadingActivitiesSuccess(val activities: Set<ActivityDataItem>) :
        ActivitiesCalendarOperationResult()

    /**
     * Carries no data, so a single shared instance stands for every not-found result.
     */
    object LoadingActivitiesNotFound : ActivitiesCalendarOperationResult()

    data class LoadingActivitiesError(val ex: Exception) : ActivitiesCalendarOperationResult()
}
