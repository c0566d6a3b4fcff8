/*
 * Loads the user's activities grouped by day for one month and year from the route repository. The
 * result comes back either directly or through success and error callbacks. Instances are built
 * only through getInstance, which gets the repository from the factory for the given application.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.route.ActivitiesGroupByDay
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo

class GetUserActivitiesGroupByDayInteract private constructor(private val routeRepo: IRouteRepo) {

    data class Params(
        val month: Int,
        val year: Int
    )

    suspend fun execute(
        params: Params,
        onSuccess: (List<ActivitiesGroupByDay>) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            // An exception thrown by onSuccess itself is also caught here and passed to onError.
            onSuccess(execute(params))
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    suspend fun execute(params: Params): List<ActivitiesGroupByDay> {
        return routeRepo.countUserActivities(params.month, params.year)
    }

    companion object {

        @JvmStatic
        fun getInstance(application: IApplicationAware): GetUserActivitiesGroupByDayInteract {
            return GetUserActivitiesGroupByDayInteract(DalrarelOneFactoryRouteRepo.getRouteRepo(application))
        }
    }

}
