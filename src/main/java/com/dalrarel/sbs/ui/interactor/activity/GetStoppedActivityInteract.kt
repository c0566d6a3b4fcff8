/*
 * Fetches one activity by its string id, restricted to the STOPPED state, and reports it through
 * callbacks. Instances come only from getInstance, which takes the repository from
 * DalrarelOneFactoryActivityRepo.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.models.activity.ActivityState
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo

class GetStoppedActivityInteract private constructor(private val activityRepo: IActivityRepo) {

    suspend fun execute(activityId: String, onSuccess: (Activity) -> Unit, onError: (Exception) -> Unit) {
        try {
            val result = activityRepo.findActivitiesByIdAndState(activityId, ActivityState.STOPPED)
            onSuccess(result)
        } catch (e: Exception) {
            // Any exception, including one thrown by onSuccess, is printed and then passed to
            // onError, and nothing is rethrown.
            e.printStackTrace()
            onError(e)
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(application: IApplicationAware) =
            GetStoppedActivityInteract(DalrarelOneFactoryActivityRepo.getActivityRepo(application))
    }
}
