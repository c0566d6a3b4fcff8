/*
 * Discards a route by its id through the route repository, and either returns the repository's
 * count or hands it to callbacks.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo

class DiscardRouteInteract private constructor(private val routeRepo: IRouteRepo) {

    suspend fun execute(routeId: String): Int {
        return routeRepo.discardRoute(routeId)
    }

    /**
     * An exception from the repository is printed and passed to onError instead of being thrown.
     * onSuccess runs only if the discard returned.
     */
    suspend fun execute(routeId: String, onSuccess: (Int) -> Unit, onError: (Exception) -> Unit) {
        try {
            val resultDeleted = execute(routeId)
            onSuccess(resultDeleted)

        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    companion object {
        /**
         * Each call builds a new instance with a repository from the factory.
         */
        @JvmStatic
        fun getInstance(application: IApplicationAware) = DiscardRouteInteract(
            routeRepo = DalrarelOneFactoryRouteRepo.getRouteRepo(application)
        )
    }
}
