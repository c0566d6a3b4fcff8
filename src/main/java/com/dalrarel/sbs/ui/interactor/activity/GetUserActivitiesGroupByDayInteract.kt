/*
 * Fetches ActivitiesGroupByDay entries for one month of a year through countUserActivities. It
 * offers the same two entry points as the other interactors: a suspend call that can throw, and a
 * callback wrapper.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException
import com.dalrarel.sbs.models.activity.ActivitiesGroupByDay
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo

class GetUserActivitiesGroupByDayInteract private constructor(private val activityRepo: IActivityRepo) {

    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun execute(params: Params) = activityRepo.countUserActivities(params.month, params.year)

    suspend fun execute(params: Params, onSuccess: (List<ActivitiesGroupByDay>) -> Unit, onError: (Exception) -> Unit) {
        try {
            // A failure here or inside onSuccess is printed and then passed to onError instead of
            // propagating to the caller.
            val result = execute(params)
            onSuccess(result)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware) =
            GetUserActivitiesGroupByDayInteract(DalrarelOneFactoryActivityRepo.getActivityRepo(application))
    }

    /**
     * Holds only month and year, which are passed unchanged to countUserActivities with no range
     * check.
     */
    data class Params(val month: Int, val year: Int)
}
