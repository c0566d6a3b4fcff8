/*
 * Loads an activity by id together with its locations, using either the other-users queries or the
 * current-user queries depending on isMine. The plain execute returns the combined result and lets
 * any exception propagate. The callback overload wraps it: it reports the result through
 * onSuccess, and prints and forwards to onError any exception, including one thrown by onSuccess
 * itself. Instances come only from getInstance, which takes the repository from a factory.
 */
package com.dalrarel.sbs.ui.interactor.route

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.route.ActivityProcessed
import com.dalrarel.sbs.persistence.api.route.IRouteRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryRouteRepo

class GetActivitiesWithLocationsByIdInteract private constructor(private val routeRepo: IRouteRepo) {

    suspend fun execute(routeId: Int, isMine: Boolean = false): ActivityProcessed {
        val activity = if (!isMine) {
            val activityProcessed = routeRepo.getActivityOfOtherUsersById(routeId)
            val listLocations = routeRepo.getLocationsOfOtherUsersActivities(routeId)
            // The locations are appended to the activity's allLocations, so anything the list
            // already held is kept alongside them.
            activityProcessed.allLocations.addAll(listLocations)
            activityProcessed
        } else {
            val activityProcessed = routeRepo.getUserActivityById(routeId)
            val listLocations = routeRepo.getLocationsForUserActivities(routeId)
            activityProcessed.allLocations.addAll(listLocations)
            activityProcessed
        }
        return activity
    }

    suspend fun execute(
        routeId: Int,
        isMine: Boolean = false,
        onSuccess: (ActivityProcessed) -> Unit,
        onError: (Exception)->Unit
    ) {
        try {
            val activity: ActivityProcessed = execute(routeId, isMine)
            // An exception thrown inside onSuccess is caught here too, so onError can run after
            // onSuccess has partly run.
            try {
                onSuccess.invoke(activity)
            } catch (ex: Exception) {
                ex.printStackTrace()
                onError.invoke(ex)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            onError.invoke(ex)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): GetActivitiesWithLocationsByIdInteract {
            return GetActivitiesWithLocationsByIdInteract(DalrarelOneFactoryRouteRepo.getRouteRepo(application))
        }
    }
}
