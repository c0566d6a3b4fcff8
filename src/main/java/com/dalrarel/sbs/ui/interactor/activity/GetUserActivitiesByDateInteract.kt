/*
 * Lists the user's processed activities for one calendar day, given as day, month and year
 * numbers. The plain execute returns the repository result and can throw the declared repository
 * exceptions. The callback overload turns any exception into an onError call.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.commons.exception.repository.RepoErrorException
import com.dalrarel.common.persistence.commons.exception.repository.RepoNoResultException
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo

class GetUserActivitiesByDateInteract private constructor(private val activityRepo: IActivityRepo) {

    @Throws(RepoErrorException::class, RepoNoResultException::class)
    suspend fun execute(params: Params) = activityRepo.findUserActivitiesByDate(params.day, params.month, params.year)

    suspend fun execute(params: Params, onSuccess: (List<ActivityProcessed>) -> Unit, onError: (Exception) -> Unit) {
        try {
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
            GetUserActivitiesByDateInteract(DalrarelOneFactoryActivityRepo.getActivityRepo(application))
    }

    /**
     * The fields go to findUserActivitiesByDate unchanged in day, month, year order, with no range
     * check here.
     */
    data class Params(val day: Int, val month: Int, val year: Int)
}
