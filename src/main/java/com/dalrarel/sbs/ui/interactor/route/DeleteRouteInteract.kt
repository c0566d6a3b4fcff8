/*
 * Deletes a route by its String id through the route repository and passes the returned
 * ActivityProcessed to onSuccess, or any exception to onError. getInstance builds it from the
 * application's route repository.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.route.ActivityProcessed
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo

class DeleteRouteInteract private constructor(
    private val routeRepo: IRouteRepo
) {

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): DeleteRouteInteract {
            return DeleteRouteInteract(
                DalrarelOneFactoryRouteRepo.getRouteRepo(application)
            )
        }
    }

    suspend fun execute(
        routeId: String,
        onSuccess: (ActivityProcessed) -> Unit,
        onError: (Exception) -> Unit
    ) {
        // On failure the catch reports the error and returns, so the let below is reached only
        // with a result.
        try {
            routeRepo.delete(routeId)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
            return
        }.let {
            // If onSuccess itself throws, onError is called after it.
            try {
                onSuccess(it)
            } catch (e: Exception) {
                e.printStackTrace()
                onError(e)
            }
        }
    }

}
