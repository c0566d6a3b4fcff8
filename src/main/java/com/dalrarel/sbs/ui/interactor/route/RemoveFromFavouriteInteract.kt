/*
 * Removes a route, given by its integer id, from the user's favourites through the route
 * repository. The repository's ActivityProcessed result goes to onSuccess, or any exception goes
 * to onError after its stack trace is printed.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.route.ActivityProcessed
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo

class RemoveFromFavouriteInteract private constructor(private val routeRepo: IRouteRepo) {

    data class Params(
        val routeId: Int
    )

    suspend fun execute(
        params: Params,
        onSuccess: (ActivityProcessed) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            onSuccess(routeRepo.removeFromFavourites(params.routeId))
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    companion object {

        @JvmStatic
        fun getInstance(application: IApplicationAware): RemoveFromFavouriteInteract {
            // Each call builds a new interactor around the repository that the factory returns for
            // this application.
            return RemoveFromFavouriteInteract(DalrarelOneFactoryRouteRepo.getRouteRepo(application))
        }
    }

}
