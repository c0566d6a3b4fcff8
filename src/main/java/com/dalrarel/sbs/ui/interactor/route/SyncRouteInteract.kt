/*
 * Uploads one route by id. One execute overload returns the ActivityProcessed result and lets
 * exceptions propagate; the other wraps that call and reports through callbacks.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.route.ActivityProcessed
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo
import kotlin.jvm.JvmStatic

class SyncRouteInteract private constructor(
    private val routeRepo: IRouteRepo
) {
    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): SyncRouteInteract {
            return SyncRouteInteract(
                routeRepo = DalrarelOneFactoryRouteRepo.getRouteRepo(application)
            )
        }
    }

    data class Params(
        val routeId: String
    )

    /**
     * Returns the repo's upload result directly, with no error handling of its own.
     */
    suspend fun execute(params: Params): ActivityProcessed = routeRepo.upload(params.routeId)

    suspend fun execute(
        params: Params,
        onSuccess: (activityProcessed: ActivityProcessed) -> Unit,
        onError: (exception: Exception) -> Unit
    ) {
        try {
            // onSuccess runs inside the try, so an exception it throws is also routed to onError.
            onSuccess.invoke(execute(params))
        } catch (ex: Exception) {
            ex.printStackTrace()
            onError.invoke(ex)
        }
    }

}
