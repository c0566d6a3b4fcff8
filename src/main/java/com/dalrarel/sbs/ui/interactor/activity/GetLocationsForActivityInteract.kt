/*
 * Reads the locations of one activity from the activity repository, using a flag to choose between
 * the current user's activities and other users'. Callers can use either a direct suspend call or
 * a callback form that routes failures to onError.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.activity.ActivityProcessedLocation
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo

class GetLocationsForActivityInteract private constructor(private val activityRepo: IActivityRepo) {

    /**
     * When isMine is true this calls getLocationsForUserActivities; with the default false it
     * calls getLocationsOfOtherUsersActivities.
     */
    suspend fun execute(activityId: Int, isMine: Boolean = false) =
        if (isMine) activityRepo.getLocationsForUserActivities(activityId)
        else activityRepo.getLocationsOfOtherUsersActivities(activityId)

    suspend fun execute(
        activityId: Int,
        isMine: Boolean = false,
        onSuccess: (List<ActivityProcessedLocation>) -> Unit,
        onError: (Exception) -> Unit
    ) {
        try {
            // onSuccess runs inside the try, so an exception it throws also reaches onError.
            val result = execute(activityId, isMine)
            onSuccess(result)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware) =
            GetLocationsForActivityInteract(DalrarelOneFactoryActivityRepo.getActivityRepo(application))
    }
}
