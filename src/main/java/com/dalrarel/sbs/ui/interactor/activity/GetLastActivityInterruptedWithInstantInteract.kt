/*
 * Finds the most recent activity, with its instants, whose state is in a fixed set, and passes it
 * to callbacks. The companion factory gets the activity and user repositories from the application
 * and builds the interactor. The single execute asks the activity repository for the last match
 * and sends any Exception to onError.
 */
package com.dalrarel.sbs.ui.interactor.activity

import com.dalrarel.common.models.app.IApplicationAware
import com.dalrarel.common.persistence.api.user.IUserRepo
import com.dalrarel.sbs.models.activity.Activity
import com.dalrarel.sbs.models.activity.ActivityState
import com.dalrarel.sbs.persistence.api.activity.IActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryActivityRepo
import com.dalrarel.sbs.persistence.factory.DalrarelOneFactoryUserRepo
import kotlin.jvm.JvmStatic

class GetLastActivityInterruptedWithInstantInteract private constructor(
        private val activityRepo: IActivityRepo,
        private val userRepo: IUserRepo
) {

    companion object {

        @JvmStatic
        fun getInstance(application: IApplicationAware): GetLastActivityInterruptedWithInstantInteract {
            val activityRepo = DalrarelOneFactoryActivityRepo.getActivityRepo(application)
            val userRepo = DalrarelOneFactoryUserRepo.getUserRepo(application)
            return GetLastActivityInterruptedWithInstantInteract(
                    activityRepo,
                    userRepo
            )
        }

    }

    suspend fun execute(onSuccess: (Activity) -> Unit, onError: (Exception) -> Unit) {
        try {
            // States are passed as enum names, so the repository matches on strings. Changing a
            // constant's name in ActivityState changes what this query finds.
            val listActivityState = listOf(
                    ActivityState.PLAYING.name,
                    ActivityState.PAUSED.name,
                    ActivityState.AUTOPAUSED.name,
                    ActivityState.STOPPED.name,
                    ActivityState.INTERRUPTED.name
            )
            onSuccess(activityRepo.findLastActivityWithInstantsByStates(listActivityState))

        } catch (e: Exception) {
            // Unlike the other interactors here, the exception is forwarded without printing its
            // stack trace.
            onError(e)
        }
    }

}
