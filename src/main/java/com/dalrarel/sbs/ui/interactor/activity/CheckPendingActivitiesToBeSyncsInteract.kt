/*
 * Checks whether any stored activity is in the FINISH or STOPPED state and hands the boolean to
 * onSuccess rather than returning it. getInstance builds the interactor from the repository
 * factories, and execute is a suspend function, so it must be called from a coroutine.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.sbs.models.activity.ActivityState
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo

class CheckPendingActivitiesToBeSyncsInteract private constructor(
    private val activityRepo: IActivityRepo,
    private val userRepo: IUserRepo
) {

    companion object {

        @JvmStatic
        fun getInstance(application: IApplicationAware): CheckPendingActivitiesToBeSyncsInteract {

            return CheckPendingActivitiesToBeSyncsInteract(
                activityRepo = DalrarelOneFactoryActivityRepo.getActivityRepo(application),
                userRepo = DalrarelOneFactoryUserRepo.getUserRepo(application)
            )

        }

    }

    suspend fun execute(onSuccess: (result: Boolean) -> Unit ,  onError: (exception: Exception) -> Unit) {

        try {
            // An activity counts as pending only when its state is in this list, so adding a state
            // here widens the check.
            val activityStates = listOf(ActivityState.FINISH , ActivityState.STOPPED )
            val result = activityRepo.hasActivitiesByState( activityStates )
            onSuccess(result)
        } catch (e: Exception) {
            e.printStackTrace()
            onError(e)
        }
    }

}
