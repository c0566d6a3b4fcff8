/*
 * Fetches the route with the given id in the STOPPED state and delivers it to callbacks, with the
 * repository supplied by the factory through getInstance.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.route.Route
import com.dalrarel.sbs.models.route.RouteState
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo

class GetStoppedRouteInteract private constructor(private val routeRepo: IRouteRepo) {

    suspend fun execute(routeId: String, onSuccess: (Route) -> Unit, onError: (Exception) -> Unit) {
        try {
            // Any exception from the query or from onSuccess is printed, then forwarded to
            // onError; nothing is rethrown.
            routeRepo.findRoutesByIdAndState(routeId, RouteState.STOPPED)
                .run(onSuccess)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): GetStoppedRouteInteract {
            val routeRepo = DalrarelOneFactoryRouteRepo.getRouteRepo(application)
            return GetStoppedRouteInteract(
                routeRepo
            )
        }
    }
}
