/*
 * Looks up processed locations for a route, from the user's own activities when isMine is set or
 * from other users' activities otherwise, either as a direct suspending call or wrapped with
 * success and error callbacks. Instances are built only through getInstance, which takes the
 * repository from the factory.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.route.ActivityProcessedLocation
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo

class GetLocationsForRouteInteract private constructor(private val routeRepo: IRouteRepo) {

    suspend fun execute(routeId: Int, isMine: Boolean = false): List<ActivityProcessedLocation> {
        // Defaults to false, so callers that omit isMine get other users' locations.
        return if (isMine)
            routeRepo.getLocationsForUserActivities(routeId)
        else
            routeRepo.getLocationsOfOtherUsersActivities(routeId)
    }

    suspend fun execute(
        routeId: Int,
        isMine: Boolean = false,
        onSuccess: (List<ActivityProcessedLocation>) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            // Exceptions thrown by onSuccess are caught here too and passed to onError.
            execute(routeId, isMine).run(onSuccess)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): GetLocationsForRouteInteract {
            val routeRepo = DalrarelOneFactoryRouteRepo.getRouteRepo(application)
            return GetLocationsForRouteInteract(routeRepo)
        }
    }
}
