/*
 * Stores a route after a new location arrives. execute updates the route, appends the
 * RouteInstant, and records battery consumption, in that order, keyed by the route's uuidLocal. It
 * then hands the same route to onSuccess.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.route.Route
import com.dalrarel.sbs.models.route.RouteInstant
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo
import kotlin.jvm.JvmStatic

class UpdateRouteWhenNewLocationInteract private constructor(
    private val routeRepo: IRouteRepo
) {

    companion object {

        @JvmStatic
        fun getInstance(application: IApplicationAware): UpdateRouteWhenNewLocationInteract {
            return UpdateRouteWhenNewLocationInteract(
                routeRepo = DalrarelOneFactoryRouteRepo.getRouteRepo(application)
            )
        }

    }

    data class Params(
        val route: Route,
        val routeInstant: RouteInstant
    )

    suspend fun execute(
        params: Params,
        onSuccess: ((route: Route) -> Unit),
        onError: ((Exception) -> Unit)
    ) {
        try {

            // Each write is awaited before the next; if one throws, the later writes are skipped
            // and earlier ones are not undone here.
            routeRepo.update(params.route)
            routeRepo.addRouteInstant(params.route.uuidLocal, params.routeInstant)
            routeRepo.updateRouteBattsConsumed(params.route.uuidLocal, params.route.batteries)
            // Passes back the route object that came in, not a copy reloaded from the repo.
            onSuccess.invoke(params.route)

        } catch (ex: Exception) {
            ex.printStackTrace()
            onError.invoke(ex)
        }

    }

}
