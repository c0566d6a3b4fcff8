/*
 * Saves the given route through a route repository and signals the result through onSuccess or
 * onError callbacks. Because the constructor is private, callers obtain instances only via
 * getInstance, which supplies the factory's repository for the given application.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.route.Route
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo

class StopRouteInteract private constructor(private val routeRepo: IRouteRepo) {

    data class Params(val route: Route)

    /**
     * Execute Interactor Business Logic
     */
    suspend fun execute(params: Params, onSuccess: (Route?) -> Unit, onError: (Exception) -> Unit) {
        try {

            val route = params.route

            routeRepo.update(route)

            // Being inside the try, an exception thrown by onSuccess is printed and handed to
            // onError as well.
            onSuccess(route)

        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }


    //region Static methods
    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): StopRouteInteract {
            return StopRouteInteract(DalrarelOneFactoryRouteRepo.getRouteRepo(application))
        }
    }
    //endregion
}
