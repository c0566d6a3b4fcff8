/*
 * Marks a route as a favourite through the route repository. The resulting ActivityProcessed goes
 * to onSuccess, or the exception goes to onError.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.route.ActivityProcessed
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo

class AddRouteToFavouriteInteract private constructor(
    private val routeRepo: IRouteRepo
) {

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): AddRouteToFavouriteInteract {
            return AddRouteToFavouriteInteract(
                DalrarelOneFactoryRouteRepo.getRouteRepo(application)
            )
        }
    }

    suspend fun execute(
        params: Params,
        onSuccess: (ActivityProcessed) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // The try is an expression: the catch returns from execute, so the let below only runs
        // with a successful repository result.
        try {
            routeRepo.addToFavourites(params.routeId)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
            return
        }.let {
            // An exception thrown by onSuccess is also sent to onError, so a caller may see
            // onSuccess start and then onError.
            try {
                onSuccess(it)
            } catch (e: Exception) {
                e.printStackTrace()
                onError(e)
            }
        }
    }

    data class Params(
        val routeId: Int
    )

}
