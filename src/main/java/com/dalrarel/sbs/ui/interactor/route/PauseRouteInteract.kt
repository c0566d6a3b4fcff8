/*
 * Records a paused route: the route is saved through the repository, then the pause instant is
 * stored against the route's local uuid, and after that the same route object is passed to
 * onSuccess.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.route.Route
import com.dalrarel.sbs.models.route.RouteInstant
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo

class PauseRouteInteract private constructor(private val routeRepo: IRouteRepo) {

    data class Params(val pausedInstant: RouteInstant, val route: Route)

    suspend fun execute(
        params: Params,
        onSuccess: (Route) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            routeRepo.update(params.route)
            // This runs only after update returns; if it fails, onError is called and the earlier
            // update is not undone here.
            routeRepo.updateRouteInstant(params.route.uuidLocal, params.pausedInstant)
            onSuccess(params.route)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): PauseRouteInteract {
            return PauseRouteInteract(DalrarelOneFactoryRouteRepo.getRouteRepo(application))
        }
    }
}
