/*
 * Fetches one route's processed detail by its id from the route repository. The detail is either
 * returned directly from the suspend execute or delivered through onSuccess and onError callbacks.
 * getInstance builds the interactor with the factory's repository for the application, while the
 * public constructor accepts any IRouteRepo.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.route.RouteDetailProcessed
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo

class GetUserRouteByIdInteract {
    private val routesRepo: IRouteRepo

    constructor(routesRepo: IRouteRepo){
        this.routesRepo = routesRepo
    }

    suspend fun execute(routeId: Int): RouteDetailProcessed {
        return this.routesRepo.getUserRouteById(
                routeId
        )
    }

    suspend fun execute(
            routeId: Int,
            onSuccess: (res: RouteDetailProcessed) -> Unit,
            onError: (e: Exception) -> Unit,
    ) {
        try {
            // onSuccess is called only after the lookup returns. An Exception from either the
            // lookup or onSuccess goes to onError after its stack trace is printed.
            onSuccess(this.execute(routeId))
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): GetUserRouteByIdInteract {
            return GetUserRouteByIdInteract(
                    DalrarelOneFactoryRouteRepo.getRouteRepo(application)
            )
        }
    }
}
