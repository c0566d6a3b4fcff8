/*
 * Fetches activity statistics for one calendar day from the activity repository. The callback form
 * of execute calls the throwing form, so both run the same repository query. The callback form
 * prints any exception, passes it to onError and never rethrows it; the throwing form lets the
 * repository exceptions reach the caller.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException
import com.dalrarel.sbs.models.activity.ActivityStat
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo

/**
 * Instances come only from getInstance, which takes the repo from DalrarelOneFactoryActivityRepo.
 */
class GetUserActivitiesStatsByStartDateInteract private constructor(private val activityRepo: IActivityRepo) {

    suspend fun execute(
        params: Params,
        onSuccess: (List<ActivityStat>) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            // onSuccess runs inside the try, so an exception thrown by the callback itself is also
            // caught and sent to onError.
            onSuccess(execute(params))
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun execute(params: Params): List<ActivityStat> {
        // Day, month and year are passed unchanged and unchecked, so any range rules depend on the
        // repository.
        return activityRepo.getUserActivitiesStatsByStartDate(params.day, params.month, params.year)
    }

    data class Params(val day: Int, val month: Int, val year: Int) {
         /**
          * Params are equal only when day, month and year all match, the same fields that hashCode
          * combines.
          */
         override fun equals(other: Any?): Boolean {
             return when (other) {
                 is Params ->
                    this.day == other.day && this.month == other.month && this.year == other.year
                 else -> false
             }
         }
        override fun hashCode(): Int {
            // Equal Params therefore get equal hashes; for example, day 1, month 2 and year 3 give
            // (1*31+2)*31+3 = 1026.
            return (day * 31 + month) * 31 + year
        }
    }

    companion object {

        @JvmStatic
        fun getInstance(application: IApplicationAware):
                GetUserActivitiesStatsByStartDateInteract =
            GetUserActivitiesStatsByStartDateInteract(
                DalrarelOneFactoryActivityRepo.getActivityRepo(
                    application
                )
            )
    }

}
