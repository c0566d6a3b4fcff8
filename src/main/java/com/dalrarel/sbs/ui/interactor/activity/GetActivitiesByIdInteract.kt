/*
 * Fetches one processed activity by id, either the user's own or another user's, as a suspend call
 * returning the result or through success and error callbacks.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.activity.ActivityProcessed
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo

class GetActivitiesByIdInteract private constructor(
    private val activityRepo: IActivityRepo,
) {

    suspend fun execute(activityId: Int, isMine: Boolean = false): ActivityProcessed {
        // Defaults to another user's activity when isMine is not given.
        return if(isMine){
            activityRepo.getUserActivityById(activityId)
        } else {
            activityRepo.getActivityOfOtherUsersById(activityId)
        }
    }

    suspend fun execute(
        activityId: Int,
        isMine: Boolean = false,
        onSuccess: (ActivityProcessed) -> Unit,
        onError: (e: Exception) -> Unit,
    ) {
        // Any Exception from the lookup is printed and passed to onError rather than thrown;
        // onSuccess runs only after a successful lookup.
        try {
            val response = execute(activityId, isMine)
            onSuccess(response)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

    companion object {
        /**
         * Builds a new interactor on every call, using the factory's repository for the given
         * application.
         */
        @JvmStatic
        fun getInstance(
            application: IApplicationAware,
        ): GetActivitiesByIdInteract {
            return GetActivitiesByIdInteract(
                DalrarelOneFactoryActivityRepo.getActivityRepo(
                    application,
                )
            )
        }
    }
}
