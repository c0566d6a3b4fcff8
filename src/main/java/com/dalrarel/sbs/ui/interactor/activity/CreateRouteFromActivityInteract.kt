/*
 * Turns a stored activity into a route by passing the activity id, name and type to the activity
 * repository. The RouteDetailProcessed it returns goes to onSuccess, and any exception goes to
 * onError. Because execute suspends, it must run inside a coroutine.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.route.RouteDetailProcessed
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo

class CreateRouteFromActivityInteract private constructor(
        private val activityRepo: IActivityRepo
) {

    companion object {

        @JvmStatic
        fun getInstance(application: IApplicationAware): CreateRouteFromActivityInteract {

            return CreateRouteFromActivityInteract(
                    activityRepo = DalrarelOneFactoryActivityRepo.getActivityRepo(application)
            )

        }

    }

    suspend fun execute(activityId: Int, name: String, type: String, onSuccess: (route: RouteDetailProcessed) -> Unit, onError: (exception: Exception) -> Unit) {

        try {

            val route = activityRepo.createRouteFromActivity(activityId, name, type)
            onSuccess(route)

        } catch (e: Exception) {
            // This also catches an exception thrown by onSuccess, so onError may run after a route
            // was already delivered.
            e.printStackTrace()
            onError(e)
        }
    }
}
