/*
 * Asks the route repository whether a route, given by its id, is route health data, and returns
 * the answer directly or through callbacks; the callback form prints the stack trace and passes
 * any exception to onError.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo

class IsRouteHealthInteract private constructor(private val routeRepo: IRouteRepo) {

    suspend fun execute(
        routeId: String,
        onSuccess: (Boolean) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            onSuccess(execute(routeId))
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    /**
     * Exceptions from the repository reach the caller unchanged.
     */
    suspend fun execute(routeId: String): Boolean = routeRepo.isRouteHealthData(routeId)

    companion object {

        @JvmStatic
        fun getInstance(application: IApplicationAware): IsRouteHealthInteract {
            return IsRouteHealthInteract(DalrarelOneFactoryRouteRepo.getRouteRepo(application))
        }
    }

}
