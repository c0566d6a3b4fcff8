/*
 * Writes the given route back through a route repository and reports the outcome through callbacks
 * rather than a return value. The constructor is private, so instances come from getInstance,
 * which takes the repository from the factory for the given application.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.route.Route
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo

class ResumeRouteInteract private constructor(private val routeRepo: IRouteRepo) {

    data class Params(val route: Route)

    /**
     * Execute Interactor Business Logic
     */
    suspend fun execute(params: Params, onSuccess: (Route?) -> Unit, onError: (Exception) -> Unit) {
        try {

            val route = params.route

            routeRepo.update(route)

            // onSuccess runs inside the try, so an exception it throws is also caught, printed and
            // passed to onError.
            onSuccess(route)

        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }


    //region Static methods
    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): ResumeRouteInteract {
            return ResumeRouteInteract(DalrarelOneFactoryRouteRepo.getRouteRepo(application))
        }
    }
    //endregion
}
