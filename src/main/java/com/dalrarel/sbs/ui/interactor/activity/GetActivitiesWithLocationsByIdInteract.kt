/*
 * Loads one activity and attaches its recorded locations, using either the current user's data or
 * other users' data depending on a flag. The companion factory builds the interactor around the
 * activity repository it gets from the application. The suspend execute fetches the activity and
 * then its locations through the matching pair of repository calls and merges them. The callback
 * overload wraps that result and sends any Exception to onError after printing its stack trace.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo
import kotlin.jvm.JvmStatic

class GetActivitiesWithLocationsByIdInteract private constructor(private val activityRepo: IActivityRepo) {
    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware): GetActivitiesWithLocationsByIdInteract {
            val activityRepo = DalrarelOneFactoryActivityRepo.getActivityRepo(application)
            return GetActivitiesWithLocationsByIdInteract(
                activityRepo
            )
        }
    }

    /**
     * isMine defaults to false, so both lookups read other users' data unless the caller asks for
     * its own.
     */
    suspend fun execute(activityId:Int, isMine:Boolean = false) : ActivityProcessed{

        val activity : ActivityProcessed
        if(!isMine){
            activity = activityRepo.getActivityOfOtherUsersById(activityId)
        }
        else{
            activity = activityRepo.getUserActivityById(activityId)
        }

        val allLocations = if(!isMine){
            activityRepo.getLocationsOfOtherUsersActivities(activityId)
        } else {
            activityRepo.getLocationsForUserActivities(activityId)
        }

        // addAll adds to whatever allLocations already holds rather than replacing it.
        activity.allLocations.addAll(allLocations)

        return activity
    }

    /**
     * Exceptions thrown by onSuccess are also caught and end up in onError.
     */
    suspend fun execute(activityId:Int, isMine:Boolean = false, onSuccess:(ActivityProcessed)->Unit, onError: (Exception)->Unit) {
        try {
            onSuccess(execute(activityId, isMine))
        } catch (e : Exception) {
            e.printStackTrace()
            onError(e)
        }
    }
}
