/*
 * Loads one route with its instants by its string id and reports it through callbacks rather than
 * a return value; the repository comes from the factory via getInstance.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.route.Route
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo

class GetRouteWithInstantByIdInteract private constructor(private val routeRepo: IRouteRepo) {

    suspend fun execute(
        uuidRoute: String,
        onSuccess: (Route) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            // run hands the loaded route to onSuccess; if the lookup or onSuccess throws, the
            // stack trace is printed and onError gets the exception.
            routeRepo.findWithInstantsById(uuidRoute).run(
                onSuccess
            )
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): GetRouteWithInstantByIdInteract {
            val routeRepo = DalrarelOneFactoryRouteRepo.getRouteRepo(application)
            return GetRouteWithInstantByIdInteract(
                routeRepo
            )
        }
    }
}
