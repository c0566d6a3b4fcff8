/*
 * Lists the user's processed activities for one calendar date given as separate day, month and
 * year numbers, either returned directly or delivered through success and error callbacks that
 * wrap the direct call.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.route.ActivityProcessed
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo

class GetUserActivitiesByDateInteract private constructor(private val routeRepo: IRouteRepo) {

    /**
     * Fields are passed in day, month, year order; no range check is done here.
     */
    suspend fun execute(params: Params): List<ActivityProcessed> =
        routeRepo.findUserActivitiesByDate(params.day, params.month, params.year)

    suspend fun execute(
        params: Params,
        onSuccess: (List<ActivityProcessed>) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            execute(params).run(onSuccess)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): GetUserActivitiesByDateInteract {
            val routeRepo = DalrarelOneFactoryRouteRepo.getRouteRepo(application)
            return GetUserActivitiesByDateInteract(
                routeRepo
            )
        }
    }

    data class Params(
        val day: Int,
        val month: Int,
        val year: Int
    )
}
